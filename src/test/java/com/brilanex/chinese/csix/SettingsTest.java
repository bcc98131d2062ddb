/*
 * Exercises the settings screen, the policy and agreement web screen, and the feedback form under
 * Robolectric. Clicks on settings go through tap, and started intents are read back through Host.
 * The policy test runs the loopback Backend with a WebView shadow that records every evaluated
 * script. It checks both the page served by the backend and the bundled asset pages.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.brilanex.chinese.csix.activity.FeedbackActivity;
import com.brilanex.chinese.csix.activity.PrivacyActivity;
import com.brilanex.chinese.csix.activity.SettingActivity;
import com.brilanex.chinese.csix.common.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Settings, the policy and agreement pages, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Idling after the click runs whatever the click handler posted to the main thread, so the
     * toast, the new drawable and any started intent exist before the caller asserts.
     */
    private static void tap(SettingActivity settings, int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchFlipsPersonalizedAdsAndRowsOpenTheirScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImageView notice = settings.findViewById(R.id.qib_user_notice);
        // Personalized ads start enabled. Each tap on qib_user_notice flips the flag and swaps the
        // icon, so two taps restore both, which proves the control toggles and does not only
        // switch off.
        assertTrue(AdSdkManager.isPersonalizedEnabled());
        tap(settings, R.id.qib_user_notice);
        assertFalse(AdSdkManager.isPersonalizedEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        tap(settings, R.id.qib_user_notice);
        assertTrue(AdSdkManager.isPersonalizedEnabled());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());

        // The policy row passes type 1 and the privacy row type 0; page below shows that type 0
        // loads the privacy policy and type 1 the user agreement.
        tap(settings, R.id.policy);
        assertEquals(1, Host.nextStarted().getIntExtra("type", -1));
        tap(settings, R.id.layoutPrivacy);
        Intent privacy = Host.nextStarted();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
        tap(settings, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /**
     * Keeps every script passed to evaluateJavascript before delegating, so the test can read what
     * the page-finished handler injected; the list is static, so the test clears it before
     * reading.
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Starts PrivacyActivity with the given type extra and returns the shadow of its webView, from
     * which the last loaded URL or data can be read.
     */
    private static ShadowWebView page(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        return shadowOf((WebView) Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.webView));
    }

    @Test
    @Config(shadows = RecordingWebView.class)
    public void policyComesFromBackendElseBundledPages() throws Exception {
        Backend backend = Backend.start();
        try {
            ShadowWebView policy = page(0);
            // With the backend up, the policy arrives as HTML data through loadDataWithBaseURL,
            // not as a URL, and only after the request completes, hence the wait.
            Host.runUntil("the policy", () -> policy.getLastLoadDataWithBaseURL() != null);
            assertTrue(policy.getLastLoadDataWithBaseURL().data.contains("拼音学习尊重并保护您的个人信息"));
            RecordingWebView.scripts.clear();
            // Calling onPageFinished by hand fires the injected scripts, which must come in this
            // order: company, then app name, then a notice whose argument is checked only by its
            // prefix.
            policy.getWebViewClient().onPageFinished(null, "about:blank");
            assertEquals("setCompany('布里拉内克斯科技有限公司')", RecordingWebView.scripts.get(0));
            assertEquals("textModify('拼音学习')", RecordingWebView.scripts.get(1));
            assertTrue(RecordingWebView.scripts.get(2).startsWith("setNotice('"));

            // With no policy records, the backend answers with its code-404 body, and the screen
            // must then fall back to the bundled asset file.
            backend.policies.clear();
            ShadowWebView bundled = page(0);
            Host.runUntil("the bundled policy", () -> bundled.getLastLoadedUrl() != null);
            assertEquals("file:///android_asset/privacy_policy.html", bundled.getLastLoadedUrl());
        } finally {
            backend.stop();
        }
        // With the backend stopped, type 1 must load the bundled agreement at once, with no wait
        // for any request.
        assertEquals("file:///android_asset/user_agreement.html", page(1).getLastLoadedUrl());
    }

    @Test
    public void feedbackNeedsOneFilledField() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("   ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.etContent1)).setText("希望增加声调练习");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife's debounced clicks for later tests
    }
}
