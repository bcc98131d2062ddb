/*
 * Runs the launch screen: it fetches a remote configuration, turns it into global ad and mode
 * settings in AppConfig and AppBaseActivity, then either shows a splash ad or goes straight to
 * MainActivity. initData picks one of two config requests. After a reply, or once retries run out,
 * each request calls proceedAfterConfig, which posts initAdSdk half a second later. initAdSdk
 * skips ads when AppConfig.closeAd is set; otherwise it starts analytics and the ad SDK and loads
 * the splash ad, whose exits end in startMainActivity. The retry counter and the handler are
 * shared by these steps, and onDestroy drops any pending post.
 */
package com.brilanex.chinese.csix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.d.BaseActivity;
import com.brilanex.chinese.csix.common.AdSdkManager;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.brilanex.chinese.csix.common.AppConfig;
import com.brilanex.chinese.csix.common.ScreenUtils;
import com.brilanex.chinese.csix.entity.AdConfigModel;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import i.f.i.o;
import i.f.i.q;

import java.util.Map;

public class LauncherActivity extends BaseActivity {
    private static final String TAG = "广告TAG";

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both config requests. Starting at 1, a failure retries while the counter is at
     * most 2, so a request gets three attempts: failures at 1 and 2 raise it to 2 and 3 and retry,
     * and the failure at 3 goes on without config.
     */
    private int retryCount = 1;
    /**
     * Kept in a field so the loader made in loadSplashAd stays referenced while the load is in
     * flight.
     */
    private TTAdNative adNative;
    /**
     * When true, loadSplashAd asks for ads four fifths of the screen height instead of the full
     * height.
     */
    private boolean smallAdMode = false;
    /**
     * A Handler built without a looper binds to the thread that creates the activity, so the
     * posted initAdSdk runs there; onDestroy clears it.
     */
    private final Handler handler = new Handler();


    /**
     * The splash flow exits here. finish removes the launcher so back from MainActivity does not
     * return to it, and the overridden finish drops the closing animation.
     */
    private void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Requests config under AppConfig.getAppKey(), sets closeAd, vacation and the page timeout
     * from the reply, then hands over to proceedAfterConfig; a failed request calls this method
     * again until retryCount allows no more.
     */
    private void fetchAdConfig() {
        q param = o.n("api/queryConfigByKey");
        param.q("key", AppConfig.getAppKey());
        param.b(AdConfigModel.class).g(h_2.c(this)).a(new e.a.a.g.a<AdConfigModel>() {
            @Override
            public void g(AdConfigModel configObj) {
                // Only a 200 reply with a map is read in detail; a non-200 reply or a null map
                // falls back to the reply's closeAd flag, where only 1 closes ads.
                if (configObj.getCode() == 200) {
                    Map<String, String> map = configObj.getObj();

                    if (null != map) {
                        String str_status=map.get("status");
                        // A status of "0" together with a channel entry of "1.5" closes ads
                        // outright and skips the channel rules below.
                        if("0".equals(str_status)&&"1.5".equalsIgnoreCase(map.get(getString(R.string.channel)))){
                            AppConfig.closeAd = true;
                        }else{
                            String channel = getString(R.string.channel);
                            // The reply's own flag decides only for the two named channels and
                            // only when it is not -1; otherwise the channel's map entry decides,
                            // e.g. a flag of 0 on any other channel with an entry of "1.5" still
                            // closes ads.
                            if (configObj.getCloseAd() == -1 || (!"huawei".equals(channel) && !"vivo".equals(channel) )) {
                                AppConfig.closeAd = "1.5".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            } else {
                                AppConfig.closeAd = configObj.getCloseAd() == 1;
                            }
                        }
                        // Order matters: the reply's vacation is taken first, a status of "0"
                        // resets it to 0, then an entry of "1" or "2" under the next key overrides
                        // both, so status "0" with that entry "2" ends at 2; any other value keeps
                        // the earlier result.
                        AppConfig.vacation = configObj.getVacation();
                        if("0".equals(str_status)){
                            AppConfig.vacation=0;
                        }
                        String str_meizu=map.get("meizu");

                        if("1".equals(str_meizu)){
                            AppConfig.vacation = 1;
                        }else  if("2".equals(str_meizu)){
                            AppConfig.vacation = 2;
                        }
                        // value is given in minutes, stored in milliseconds
                        String str_baidu=map.get("baidu");
                        // A missing or empty entry keeps the current timeoutMs, and a non-number
                        // is logged and also keeps it; for example "5" gives 60 * 5 * 1000 =
                        // 300000.
                        if(!TextUtils.isEmpty(str_baidu)) {
                            try {
                                int baiduVal = Integer.parseInt(str_baidu);
                                AppBaseActivity.timeoutMs = 60 * baiduVal * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.closeAd = configObj.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.closeAd = configObj.getCloseAd() == 1;
                }
                proceedAfterConfig();
            }

            @Override
            public void onError(Throwable throwable) {
                // A third failure gives up and continues with whatever flags AppConfig already
                // holds.
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }

            @Override
            public void b() {
            }
        });
    }

    /**
     * Starts the analytics SDK with the build's channel name and turns on automatic page tracking;
     * it runs only on the path where ads are shown.
     */
    private void initUmeng() {
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * A set closeAd sends the user straight on. Otherwise the ad SDK is used at once if already
     * set up, or set up first, and a failed setup sets closeAd and moves on.
     */
    private void initAdSdk() {
        if (AppConfig.closeAd) {
            startMainActivity();
        } else {
            initUmeng();
            Log.i(TAG,"开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i(TAG,"初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i(TAG,"初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String message) {
                        Log.i(TAG,"初始化失败");
                        AppConfig.closeAd = true;
                        startMainActivity();
                    }
                });
            }
        }
    }

    /**
     * Sizes the ad slot to the screen: the image size is the screen width and real height, and the
     * express size is the width with a height from getExpressHeight. The load gets a 3000 ms
     * timeout, and an error or timeout goes straight to MainActivity.
     */
    private void loadSplashAd() {
        float expressWidthPixels = ScreenUtils.getScreenWidth(this);
        int imgWidthPixels = ScreenUtils.getScreenWidth(this);
        int imgHeightPixels = ScreenUtils.getRealHeight(this);
        float expressHeightPixels = ScreenUtils.getExpressHeight(this, imgHeightPixels);


        if (smallAdMode) {
            // Shrinks both heights to four fifths, e.g. a real height of 2000 becomes 1600.
            expressHeightPixels = 4 * expressHeightPixels / 5;
            imgHeightPixels = (int) (4 * imgHeightPixels / 5.0F);
        }
        adNative = AdSdkManager.getAdManager().createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId()).setExpressViewAcceptedSize(expressWidthPixels, expressHeightPixels)
                .setImageAcceptedSize(imgWidthPixels, imgHeightPixels).build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad returns without showing anything or moving on.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The view is attached only while the activity is not finishing and the container
                // is bound; otherwise the user moves on at once.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads closed the ad stays visible, but the container and the ad view are
                    // set not clickable and disabled.
                    if (AppConfig.closeAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                // A skip or the end of the display time moves on; clicks and shows are only
                // logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");

                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // Only ads whose interaction type is 4 get a download listener; it records the
                // first active download in a flag and ignores the other events.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean active = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!active) {
                                active = true;

                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {


                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }

            }
        }, 3000);

    }

    /**
     * Same flow as fetchAdConfig but keyed by the package name; it also stores the app name and
     * per-channel values and has no status-plus-"1.5" shortcut, so closeAd comes from the channel
     * rule or the reply flag.
     */
    private void fetchAppConfig() {
        q param = o.n("api/queryConfigByKey");
        param.q("key", "com.brilanex.chinese.csix");
        param.b(AdConfigModel.class).g(h_2.c(this)).a(new e.a.a.g.a<AdConfigModel>() {
            @Override
            public void g(AdConfigModel configObj) {
                if (configObj.getCode() == 200) {
                    Map<String, String> map = configObj.getObj();
                    if (null != map) {
                        AppConfig.setAppName(map.get("appName"));
                        AppConfig.setHuawei(map.get("huawei"));
                        AppConfig.setVivo(map.get("vivo"));
                        AppConfig.setXiaomi(map.get("xiaomi"));
                        AppConfig.setOppo(map.get("oppo"));
                        AppConfig.setThree(map.get("three"));
                        String channel = getString(R.string.channel);
                        if (configObj.getCloseAd() == -1 || (!"huawei".equals(channel) && !"vivo".equals(channel) )) {
                            AppConfig.closeAd = "1.5".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        } else {
                            AppConfig.closeAd = configObj.getCloseAd() == 1;
                        }
                        AppConfig.vacation = configObj.getVacation();
                        if("0".equals(map.get("status"))){
                            AppConfig.vacation=0;
                        }
                        String str_meizu=map.get("meizu");
                        if("1".equals(str_meizu)){
                            AppConfig.vacation = 1;
                        }else  if("2".equals(str_meizu)){
                            AppConfig.vacation = 2;
                        }

                        // value is given in minutes, stored in milliseconds
                        String str_baidu=map.get("baidu");
                        if(!TextUtils.isEmpty(str_baidu)) {
                            try {
                                int  baiduVal = Integer.parseInt(str_baidu);
                                AppBaseActivity.timeoutMs = 60 * baiduVal * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }


                    } else {
                        AppConfig.closeAd = configObj.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.closeAd = configObj.getCloseAd() == 1;
                }
                proceedAfterConfig();
            }

            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    fetchAppConfig();
                }
            }

            @Override
            public void b() {
            }
        });
    }

    /**
     * An empty code id means no splash ad can be requested, so ads are closed whatever the config
     * said.
     */
    private void proceedAfterConfig() {
        if (TextUtils.isEmpty(AppConfig.getCodeId())) {
            AppConfig.closeAd = true;
        }
        handler.postDelayed( LauncherActivity.this::initAdSdk,500);
    }

    /**
     * Every finish call, including the one in startMainActivity, ends without a closing animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {

        // A launch that only brings an existing task to the front closes this screen at once, so
        // config and splash run only on a fresh start.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Sets launchTime to 0 and marks a cold start in the shared AppBaseActivity state before
        // any config is read.
        AppBaseActivity.launchTime = 0;
        AppBaseActivity.coldStart = true;
        // An app key of "1" or an empty code id uses the request keyed by package name; otherwise
        // the request keyed by the app key is used.
        if ("1".equals(AppConfig.getAppKey()) || TextUtils.isEmpty(AppConfig.getCodeId())) {
            fetchAppConfig();
        } else {
            fetchAdConfig();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these calls come ahead of
        // super.onCreate, where the base activity may set it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad view before the activity is destroyed, and drops a pending initAdSdk.
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }
}
