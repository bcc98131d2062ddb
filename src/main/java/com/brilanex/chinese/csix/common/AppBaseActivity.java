package com.brilanex.chinese.csix.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilanex.chinese.csix.d.BaseActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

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
        if (AppConfig.closeAd || AdSdkManager.getAdManager() == null) {
            banner.setVisibility(View.GONE);
            banner2.setVisibility(View.GONE);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(this), 60).build();
        AdSdkManager.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                banner.removeAllViews();
                banner.addView(ads.get(0).getExpressAdView());
                banner.setVisibility(View.VISIBLE);
            }
        });
    }

    protected void afterToolClick() {
        handleToolClick();
    }

    /** Runs the action of the tool that was clicked; screens with tools override it. */
    protected void handleToolClick() {
    }
}
