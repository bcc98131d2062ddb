/*
 * Checks the home screen. Each of the seven buttons must start the expected activity, and for the
 * four tables it must pass a title and a type from 0 to 3. With ads on and vacation 2, a banner
 * must load while a hidden second child is added to the content view.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.chinese.csix.activity.FlashcardsActivity;
import com.brilanex.chinese.csix.activity.MainActivity;
import com.brilanex.chinese.csix.activity.SettingActivity;
import com.brilanex.chinese.csix.activity.TableActivity;
import com.brilanex.chinese.csix.activity.VideoTeachingActivity;
import com.brilanex.chinese.csix.common.AdSdkManager;
import com.brilanex.chinese.csix.common.AppConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's buttons and ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Clicks, then pops the next started intent, so each check sees only the activity that this
     * click opened.
     */
    private static Intent click(MainActivity home, int button) {
        home.findViewById(button).performClick();
        return Host.nextStarted();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // closeAd is static, so each test sets it itself rather than relying on its current value.
        AppConfig.closeAd = true;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With ads closed, the banner container gets no ad view.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adContainer)).getChildCount());
        int[] tables = {R.id.btnInitials, R.id.btnFinals, R.id.btnWhole, R.id.btnSpelling};
        String[] titles = {"声母表", "韵母表", "整体认读", "拼读"};
        for (int type = 0; type < 4; type++) {
            Intent table = click(home, tables[type]);
            assertEquals(TableActivity.class.getName(), table.getComponent().getClassName());
            assertEquals(titles[type], table.getStringExtra("paramsTitle"));
            assertEquals(type, table.getIntExtra("paramsType", -1));
        }
        assertEquals(FlashcardsActivity.class.getName(), click(home, R.id.btnFlashcards).getComponent().getClassName());
        assertEquals(VideoTeachingActivity.class.getName(), click(home, R.id.btnVideo).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(home, R.id.btnSettings).getComponent().getClassName());
    }

    @Test
    public void adsOnShowBannerAndVacationTwoAttachesHiddenExpressAd() {
        AppConfig.closeAd = false;
        AppConfig.vacation = 2;
        // The SDK is started before the screen is built, so showBanner finds an ad manager. The
        // callbacks are empty because the test waits on the banner instead.
        AdSdkManager.initSdk(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = home.findViewById(R.id.adContainer);
        Host.runUntil("the banner", () -> banner.getChildCount() == 1);
        ViewGroup content = home.findViewById(android.R.id.content);
        // Index 0 is the layout and index 1 is the container that ExpressAdHelper adds; vacation 2
        // leaves it GONE.
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
    }
}
