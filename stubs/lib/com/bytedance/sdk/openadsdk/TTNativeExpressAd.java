package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/* Stand-in for the ad SDK (not served, and ad services are not rebuilt): init succeeds, ads are blank views. */
public final class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        int height = slot.expressHeight > 0 ? (int) (slot.expressHeight * context.getResources().getDisplayMetrics().density) : 1;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public View getExpressAdView() {
        return view;
    }
}
