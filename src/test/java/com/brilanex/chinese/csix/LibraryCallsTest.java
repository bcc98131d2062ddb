/*
 * Drives two entry points with Robolectric: the Material theme-overlay call, fed a built attribute
 * set, and the data-binding mapper's dependency list. The tests check only results, so they fix
 * the contract those callers rely on.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The public calls that libraries make into this code. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    /**
     * Resource id the themed context must report; the attribute set below names the same style by
     * its resource reference.
     */
    private static final int OVERLAY = com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dark;

    @Test
    public void themeOverlayWrapsOnceAndAppliesAndroidTheme() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(android.R.attr.theme, "@style/AppTheme").build();
        Context themed = com.google.android.material.theme.a.a.c(app, attrs, 0, 0);
        assertEquals(OVERLAY, ((ContextThemeWrapper) themed).getThemeResId());
        TypedValue accent = new TypedValue();
        themed.getTheme().resolveAttribute(com.google.android.material.R.attr.colorAccent, accent, true);
        assertEquals(0xFFF9A825, accent.data);

        // Passing the already-themed context back must return that same object, and an attribute
        // set without the overlay must return app itself; assertSame means an equal but new
        // wrapper fails.
        assertSame(themed, com.google.android.material.theme.a.a.c(themed, attrs, 0, 0));
        assertSame(app, com.google.android.material.theme.a.a.c(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void mapperCollectsTheTwoDependencies() {
        // Order matters: index 0 must be the base-adapters mapper and index 1 the com.chad.library
        // one, so reordering collectDependencies fails this test even when both are present.
        List<DataBinderMapper> mappers = new DataBinderMapperImpl().collectDependencies();
        assertEquals(2, mappers.size());
        assertTrue(mappers.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertTrue(mappers.get(1) instanceof com.chad.library.DataBinderMapperImpl);
    }
}
