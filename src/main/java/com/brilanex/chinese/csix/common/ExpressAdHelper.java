/*
 * Keeps one process-wide express-ad container. attach builds a fresh container at the bottom of an
 * activity's content view, first detaching the previous screen's container. setVisible records the
 * choice, so each later attach applies it too.
 */
package com.brilanex.chinese.csix.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


/**
 * An express ad laid over the bottom of a screen's content, shown or hidden as a whole.
 */
public class ExpressAdHelper {
    private static ExpressAdHelper instance;
    private FrameLayout container;
    private boolean visible = true;

    public static synchronized ExpressAdHelper getInstance() {
        if (instance == null) {
            instance = new ExpressAdHelper();
        }
        return instance;
    }

    public void attach(Activity activity) {
        // Detaching first leaves at most one container in any view tree; the old one is then
        // replaced by the new activity's.
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        container = new FrameLayout(activity);
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Without an ad manager the container is still added, empty, so setVisible keeps working
        // on it.
        if (AdSdkManager.getAdManager() != null) {
            AdSdkManager.loadExpressAd(activity, container, 0);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (container != null) {
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
