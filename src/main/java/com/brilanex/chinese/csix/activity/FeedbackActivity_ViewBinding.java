/*
 * Binds FeedbackActivity's views from an inflated layout: the constructor finds each view by id,
 * checks its type and assigns it into the activity's fields, then routes clicks on btnSubmit to
 * onViewClick. unbind reverses this by clearing the fields and the listener, so the constructor
 * must run after the layout exists and before the fields are used.
 */
package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.chinese.csix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // The quoted string names the field in the error Butter Knife raises when the id is
        // missing from the layout or the view has a different type.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.etContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'etContent2'", EditText.class);
        target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);

        View viewSource = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap on submit
        // does not call onViewClick twice in a row.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Both are kept so that unbind can clear the activity's fields and detach the listener
        // later.
        this.target = target;
        this.viewSource = viewSource;
    }

    private FeedbackActivity target;
    private View viewSource;

    @Override
    public void unbind() {
        // After this runs, every bound field in the activity is null, so code that reads them
        // later must not expect views.
        target.etContent = null;
        target.topBar = null;
        target.bannerView = null;
        target.etContent2 = null;
        target.etContent1 = null;
        target = null;
        // Removing the listener drops the anonymous listener's reference to the activity held by
        // the button.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
