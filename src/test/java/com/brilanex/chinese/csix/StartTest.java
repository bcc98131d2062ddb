package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brilanex.chinese.csix.activity.LauncherActivity;
import com.brilanex.chinese.csix.activity.MainActivity;
import com.brilanex.chinese.csix.activity.StartActivity;
import com.brilanex.chinese.csix.common.AppConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J1 and J2: consent, then the splash with its remote config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetConfig() {
        AppConfig.closeAd = false;
        AppConfig.vacation = 0;
    }

    @Test
    public void agreeingStoresConsentAndOpensLauncher() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(start.get().isFinishing());

        // a later start with consent stored goes straight on
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeingClosesWithoutLauncher() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(start.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void adsOnShowsSplashThenHome() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent home = Host.awaitStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(false, AppConfig.closeAd);
        assertEquals(1, AppConfig.vacation);
        assertEquals(1, ((android.widget.FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
    }
}
