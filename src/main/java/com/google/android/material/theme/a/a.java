package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import c.a.o.d_2;

import d.a.a.a.b_2;

public class a {
    /**
     * Order matters: index 0 is read first, and index 1 is used only when index 0 resolves to 0.
     */
    private static final int[] a = {16842752, b_2.N};
    private static final int[] b = {b_2.A};

    // Prefers android:theme; falls back to the second attribute when it is not set.
    private static int a(Context context, AttributeSet attributeSet) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, a);
        int resourceId = styledAttributes.getResourceId(0, 0);
        int fallbackId = styledAttributes.getResourceId(1, 0);
        // Both ids are read before recycle, since the array must not be used afterwards.
        styledAttributes.recycle();
        return resourceId == 0 ? fallbackId : resourceId;
    }

    /**
     * Reads the one attribute in b, letting default style attribute i and default style resource
     * i2 supply it; returns 0 when nothing sets it.
     */
    private static int b(Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, b, i, i2);
        int resourceId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        return resourceId;
    }

    // Wraps the context in the resolved theme, unless it is unset or already applied.
    public static Context c(Context context, AttributeSet attributeSet, int i, int i2) {
        int themeResId = b(context, attributeSet, i, i2);
        // Returns the context unwrapped when it is a d_2 whose c() equals the resolved id, so
        // repeated calls do not stack wrappers.
        boolean alreadyThemed = (context instanceof d_2) && ((d_2) context).c() == themeResId;
        if (themeResId == 0 || alreadyThemed) {
            return context;
        }
        d_2 themedContext = new d_2(context, themeResId);
        int themeId = a(context, attributeSet);
        if (themeId != 0) {
            // force=true lets this style override values already set by themeResId.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
