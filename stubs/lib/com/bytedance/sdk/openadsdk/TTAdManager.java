package com.bytedance.sdk.openadsdk;

import android.content.Context;

/* Stand-in for the ad SDK (not served, and ad services are not rebuilt): init succeeds, ads are blank views. */
public final class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void setPersonalized(boolean personalized) {
        config.personalized = personalized;
    }
}
