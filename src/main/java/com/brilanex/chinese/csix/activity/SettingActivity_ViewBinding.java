/*
 * Wires SettingActivity to its inflated layout through ButterKnife. Each required view is looked
 * up by id, and the quoted text names the field or method involved if the view is missing. Three
 * views are stored into the activity's fields. Four views get debouncing click listeners that all
 * forward to the same viewClick, which then switches on the view id. unbind clears the stored
 * fields.
 */
package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.chinese.csix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        // The toggle view is fetched once as a plain View. The same instance is then cast into the
        // field and used as the click source.
        View noticeView = Utils.findRequiredView(view, R.id.qib_user_notice,
                "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice,
                "field 'qib_user_notice'", ImageView.class);
        // A DebouncingOnClickListener filters repeated clicks before forwarding them to viewClick.
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
        // The feedback, policy and privacy rows have no fields. They are only looked up so their
        // clicks can reach viewClick.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });
    }

    /**
     * Only the three bound fields exist to clear. The buttons that have no fields leave nothing to
     * null out here.
     */
    @Override
    public void unbind() {
        target.topBar = null;
        target.qib_user_notice = null;
        target.bannerView = null;
        target = null;
    }
}
