package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/* Stand-in for the ad SDK (not served, and ad services are not rebuilt): init succeeds, ads are blank views. */
public final class TTSplashAd {
    /** How long the blank splash stays before it times over. */
    public static final long SHOW_MS = 3000;
    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.WHITE);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    /** Shows at once, then times over after SHOW_MS. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdShow(view, getInteractionType()));
        main.postDelayed(listener::onAdTimeOver, SHOW_MS);
    }

    /** 2: opens in the browser; never 4 (download), so no download listener is used. */
    public int getInteractionType() {
        return 2;
    }

    /**
     * This has an empty body, so the listener never gets a call, while the SDK reports download
     * progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
