/*
 * Wraps the ad SDK. initSdk builds the SDK config from AppConfig's app id, the app name and the
 * stored personalised flag. loadExpressAd then requests a banner express ad through the SDK's
 * manager for the slot in AppConfig.codeId. The flag lives in the ad_settings preferences and is
 * also pushed to a running SDK when it changes.
 */
package com.brilanex.chinese.csix.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.brilanex.chinese.csix.App;
import com.brilanex.chinese.csix.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Starts the ad SDK, loads its express ads, and keeps the user's personalised-ads choice, which
 * survives a restart.
 */
public class AdSdkManager {
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";

    public static void initSdk(TTAdSdk.InitCallback callback) {
        Context context = App.getContext();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AppConfig.ttAppId)
                .appName(context.getString(R.string.app_name))
                .personalized(isPersonalizedEnabled())
                .build();
        TTAdSdk.init(context, config, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** Loads an express ad of the screen's width and the given height (dp, 0 for any) into container. */
    public static void loadExpressAd(Context context, FrameLayout container, float height) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(context), height).build();
        getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Errors are dropped: the container keeps whatever views it already had.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the list is shown, and the container is emptied first, so a
                // reload replaces the old ad instead of stacking a second one.
                if (ads != null && !ads.isEmpty()) {
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }

    public static boolean isPersonalizedEnabled() {
        // With nothing stored the default is true, so personalised ads are on until the user turns
        // them off.
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
        // Before a successful init only the preference changes, and initSdk reads it later, so the
        // choice still takes effect.
        if (TTAdSdk.isInitSuccess()) {
            TTAdSdk.getAdManager().setPersonalized(enabled);
        }
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
