/*
 * Tests the consent dialog on StartActivity and the remote config that LauncherActivity fetches
 * before it opens MainActivity. Each test gets a fresh loopback Backend. launch swaps in one
 * config record and reruns the launcher, so configRules can check several records in sequence.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brilanex.chinese.csix.activity.LauncherActivity;
import com.brilanex.chinese.csix.activity.MainActivity;
import com.brilanex.chinese.csix.activity.StartActivity;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.brilanex.chinese.csix.common.AppConfig;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Consent, then the splash with its remote config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // AppConfig keeps these in static fields. Without this reset, a value left by an earlier
        // test could let an assertion pass even though the launch under test never set it.
        AppConfig.closeAd = false;
        AppConfig.vacation = 0;
        AppConfig.appKey = "csix_pinyin";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the splash with this config record for key, until it opens the home screen. */
    private static void launch(String key, String record) {
        // Replaces the record served for that key; every launch must still end in MainActivity, so
        // no record in configRules may block the home screen.
        backend.configs.put(key, JsonParser.parseString(record).getAsJsonObject());
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(MainActivity.class.getName(), Host.awaitStarted().getComponent().getClassName());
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
        // With the stock record, the launcher must leave ads on, set vacation to 1 and put one ad
        // view in splash_container.
        assertEquals(false, AppConfig.closeAd);
        assertEquals(1, AppConfig.vacation);
        assertEquals(1, ((android.widget.FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void configRules() {
        // Each launch checks one outcome: closeAd 0 with vacation 1 must give ads closed and
        // vacation 0, closeAd 1 gives ads closed, and closeAd -1 leaves them on.
        launch("csix_pinyin", "{code:200,closeAd:0,vacation:1,obj:{status:'0',vivo:'1.5'}}");
        assertTrue(AppConfig.closeAd);
        assertEquals(0, AppConfig.vacation);
        launch("csix_pinyin", "{code:200,closeAd:1,vacation:0,obj:{status:'1',vivo:'1.0'}}");
        assertTrue(AppConfig.closeAd);
        launch("csix_pinyin", "{code:200,closeAd:-1,vacation:0,obj:{status:'1',vivo:'1.0'}}");
        assertEquals(false, AppConfig.closeAd);
        launch("csix_pinyin", "{code:200,closeAd:1,vacation:1,obj:{status:'0',meizu:'2',baidu:'2'}}");
        assertEquals(2, AppConfig.vacation);
        // The fourth record must also set the static timeout to 120000 ms.
        assertEquals(120000, AppBaseActivity.timeoutMs);

        // With appKey "1" the query key changes to the package name. That record's closeAd -1 must
        // still close ads, unlike the third record above, so the outcome depends on which key
        // answered.
        AppConfig.appKey = "1";
        launch("com.brilanex.chinese.csix", "{code:200,closeAd:-1,vacation:0,obj:{vivo:'1.5',meizu:'1'}}");
        assertTrue(AppConfig.closeAd);
        assertEquals(1, AppConfig.vacation);
    }

    @Test
    public void threeFailedTriesThenHome() {
        // With every request answered 500, the launcher must give up after exactly three requests
        // and still open the home screen.
        backend.failStatus = 500;
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(MainActivity.class.getName(), Host.awaitStarted().getComponent().getClassName());
        assertEquals(3, backend.hits("/api/queryConfigByKey"));
    }
}
