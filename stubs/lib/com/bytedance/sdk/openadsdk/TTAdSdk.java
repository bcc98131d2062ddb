package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/* Stand-in for the ad SDK (not served, and ad services are not rebuilt): init succeeds, ads are blank views. */
public final class TTAdSdk {
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /**
     * This never calls fail, unlike the SDK, whose init can fail.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adManager = new TTAdManager(config);
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static boolean isInitSuccess() {
        return adManager != null;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
