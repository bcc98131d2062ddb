/*
 * Settings screen whose controls are bound through the generated SettingActivity_ViewBinding,
 * which routes four clicks into viewClick. Two of them open PrivacyActivity, one opens
 * FeedbackActivity, and one toggles the personalized-recommendation flag kept by AdSdkManager.
 * initViews sets the toggle icon from that same flag, hides the toggle on every channel but one,
 * and shows the banner.
 */
package com.brilanex.chinese.csix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.common.AdSdkManager;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity extends AppBaseActivity {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The policy and privacy rows open the same PrivacyActivity and differ only in the int
     * argument passed, 1 or 0.
     */
    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.policy:
                PrivacyActivity.start(context, 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(context, 0);
                break;
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // The icon and the flag change together. The icon shown here is therefore the same
                // one initViews picks from the flag the next time the screen opens.
                if (AdSdkManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalizedEnabled(false);
                    Toast.makeText(context, "个性化推荐已关闭", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalizedEnabled(true);
                    Toast.makeText(context, "个性化推荐已开启", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(this::closeActivity);
        // Open icon when the flag is on, closed icon when it is off. This mirrors the choice made
        // on a tap in viewClick.
        if (AdSdkManager.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // 个性化推荐开关仅在 vivo 渠道显示
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

        // Both banner containers are passed to the base-class showBanner.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void closeActivity(View v) {
        finish();
    }
}
