package com.brilanex.chinese.csix.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilanex.chinese.csix.App;
import com.brilanex.chinese.csix.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and keeps the user's personalised-ads choice, which survives a restart.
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

    public static boolean isPersonalizedEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
        if (TTAdSdk.isInitSuccess()) {
            TTAdSdk.getAdManager().setPersonalized(enabled);
        }
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
