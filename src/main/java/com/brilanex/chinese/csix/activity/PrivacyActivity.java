/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra
 * that start puts in the intent. The policy is fetched from the server and falls back to a bundled
 * asset; the agreement comes from an asset. After each page loads, JavaScript calls fill in the
 * company name and app name and, on one channel, an extra notice, which is why JavaScript is
 * enabled.
 */
package com.brilanex.chinese.csix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.d.BaseActivity;
import com.brilanex.chinese.csix.entity.PolicyModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import i.f.i.o;
import i.f.i.q;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;


    /**
     * Shows a loading dialog, and each callback dismisses it. A reply counts only with code 200, a
     * non-null obj and non-empty privContent; anything else, including an error, loads the bundled
     * policy page.
     */
    private void loadPolicy() {
        showLoadingDialog("加载中...");
        q param = o.n("api/getPolicy");
        param.q("umengid", "com.brilanex.chinese.csix");
        param.b(PolicyModel.class).g(h_2.c(this)).a(new e.a.a.g.a<PolicyModel>() {

            @Override
            public void g(PolicyModel policyModel) {
                dismissLoadingDialog();
                if (policyModel.code==200) {
                    PolicyModel.Obj policy=policyModel.obj;
                    if(null!=policy) {
                        String privContent = policy.privContent;
                        if(!TextUtils.isEmpty(privContent)){
                            // fromHtml followed by toString turns the escaped page (&lt;p&gt;...)
                            // back into its markup, which is loaded as text/html. Tags sent
                            // unescaped would be stripped here.
                            privContent = Html.fromHtml(privContent).toString();
                            webView.loadDataWithBaseURL(null, privContent, "text/html", "UTF-8", null);
                            return;
                        }
                    }
                }
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void b() {
                dismissLoadingDialog();
            }
        });
    }


    private void onBackClicked(View view) {
        finish();
    }

    /**
     * A type of 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so the privacy policy is the default.
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, both the fetched policy and the assets; the script
                // results are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", value -> {
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", value -> {
                });
                String channel = getString(R.string.channel);
                // The extra notice is sent only when the build's channel string matches this one
                // name.
                if ("vivo".equals(channel)) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", value -> {
                    });
                }
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }
}
