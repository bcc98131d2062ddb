/*
 * Adds ad handling to BaseActivity. showBanner either hides both ad containers or loads a 60
 * dp-high express ad into the first one. afterToolClick forwards to handleToolClick, which
 * subclasses override. The static fields are process-wide and shared by every screen.
 */
package com.brilanex.chinese.csix.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilanex.chinese.csix.d.BaseActivity;

/**
 * Base of the screens that show ads: the banner, and the tool-click hook of the home screen.
 */
public abstract class AppBaseActivity extends BaseActivity {
    /** Splash timeout from the backend's config, in milliseconds. */
    public static int timeoutMs;
    public static long launchTime;
    public static boolean coldStart;

    /**
     * With ads off both containers are hidden. With ads on, a banner from the ad SDK goes into
     * banner once the SDK is ready.
     */
    public void showBanner(FrameLayout banner, ViewGroup banner2) {
        // A null ad manager is treated like closed ads, so both containers are hidden and no
        // request is made.
        if (AppConfig.closeAd || AdSdkManager.getAdManager() == null) {
            banner.setVisibility(View.GONE);
            banner2.setVisibility(View.GONE);
            return;
        }
        AdSdkManager.loadExpressAd(this, banner, 60);
    }

    protected void afterToolClick() {
        handleToolClick();
    }

    /** Runs the action of the tool that was clicked; screens with tools override it. */
    protected void handleToolClick() {
    }
}
