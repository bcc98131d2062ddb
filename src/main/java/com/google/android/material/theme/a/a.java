package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {
    /**
     * Order matters: index 0 is read first, and index 1 is used only when index 0 resolves to 0.
     */
    private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    private static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    // Prefers android:theme; falls back to the second attribute when it is not set.
    private static int obtainThemeId(Context context, AttributeSet attributeSet) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = styledAttributes.getResourceId(0, 0);
        int fallbackId = styledAttributes.getResourceId(1, 0);
        // Both ids are read before recycle, since the array must not be used afterwards.
        styledAttributes.recycle();
        return resourceId == 0 ? fallbackId : resourceId;
    }

    /**
     * Reads the one attribute in OVERLAY_ATTRS, letting default style attribute defStyleAttr and
     * default style resource defStyleRes supply it; returns 0 when nothing sets it.
     */
    private static int obtainOverlayId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        return resourceId;
    }

    // Wraps the context in the resolved theme, unless it is unset or already applied.
    public static Context c(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeResId = obtainOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        // Returns the context unwrapped when it is a ContextThemeWrapper whose getThemeResId() equals the resolved id, so
        // repeated calls do not stack wrappers.
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        if (themeResId == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeResId);
        int themeId = obtainThemeId(context, attributeSet);
        if (themeId != 0) {
            // force=true lets this style override values already set by themeResId.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
