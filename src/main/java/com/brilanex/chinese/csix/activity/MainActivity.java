/*
 * Shows the main menu and, unless ads are closed, a banner. A settings tap opens SettingActivity
 * directly. Any other button is stored in clickedView and passed to afterToolClick, and
 * handleToolClick maps the stored view to a table screen (index 0 to 3), flashcards or video
 * teaching. Views are looked up through findCachedView.
 */
package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.brilanex.chinese.csix.Ids;
import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.brilanex.chinese.csix.common.AppConfig;
import com.brilanex.chinese.csix.common.ExpressAdHelper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class MainActivity extends AppBaseActivity {

    private View clickedView;
    private HashMap viewCache;


    /**
     * Nothing is shown when closeAd is set; vacation mode 2 also attaches the shared express ad
     * helper, hidden, before the banner is shown.
     */
    private final void loadBanner() {

        if (!AppConfig.closeAd) {
            if (AppConfig.vacation == 2) {
                ExpressAdHelper expressAdHelper = ExpressAdHelper.getInstance();
                expressAdHelper.attach(this);
                expressAdHelper.setVisible(false);
            }
            showBanner((FrameLayout) this.findCachedView(Ids.adContainer), this.findViewById(R.id.bannerView2));
        }
    }

    @Override
    protected void handleToolClick() {
        super.handleToolClick();
        View view = this.clickedView;
        if (view != null) {
            // Each button is matched by comparing with its cached view; the four table buttons
            // pass indexes 0 to 3 with their titles.
            if (Intrinsics.areEqual(view, this.findCachedView(Ids.btnInitials))) {
                TableActivity.Companion.start(this, "声母表", 0);
                return;
            }

            if (Intrinsics.areEqual(view, this.findCachedView(Ids.btnFinals))) {
                TableActivity.Companion.start(this, "韵母表", 1);
                return;
            }

            if (Intrinsics.areEqual(view, this.findCachedView(Ids.btnWhole))) {
                TableActivity.Companion.start(this, "整体认读", 2);
                return;
            }

            if (Intrinsics.areEqual(view, this.findCachedView(Ids.btnSpelling))) {
                TableActivity.Companion.start(this, "拼读", 3);
            } else {
                if (Intrinsics.areEqual(view, this.findCachedView(Ids.btnFlashcards))) {
                    AnkoInternals.internalStartActivity(this, FlashcardsActivity.class, new Pair[0]);
                    return;
                }
                if (Intrinsics.areEqual(view, this.findCachedView(Ids.btnVideo))) {
                    AnkoInternals.internalStartActivity(this, VideoTeachingActivity.class, new Pair[0]);
                }
            }

        } else {
            // A null clickedView throws, so this path needs a button stored by onBtnClick first.
            Intrinsics.throwUninitializedPropertyAccessException("clickedView");
            throw null;
        }
    }

    /**
     * Builds the cache on first use; a found view is reused, while an id that resolves to null is
     * stored as null and so looked up again on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void onBtnClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (Intrinsics.areEqual(view, this.findCachedView(Ids.btnSettings))) {
            AnkoInternals.internalStartActivity(this, SettingActivity.class, new Pair[0]);
        } else {
            this.clickedView = view;
            this.afterToolClick();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Applies the fade animations for the transition into this screen before loading the
        // banner.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.loadBanner();
    }
}
