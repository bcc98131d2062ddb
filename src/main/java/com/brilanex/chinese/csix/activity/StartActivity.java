/*
 * Opening screen that leads to LauncherActivity after the privacy prompt. If
 * PrivacyDialog.showPrivacy returns false, LauncherActivity starts at once and this screen
 * finishes. Otherwise the listener decides: the positive button starts LauncherActivity and
 * finishes, and the negative button only finishes.
 */
package com.brilanex.chinese.csix.activity;

import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.d.BaseActivity;
import com.brilanex.chinese.csix.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        if (!PrivacyDialog.showPrivacy(StartActivity.this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                StartActivity.this.finish();
            }

            @Override
            public void onNegtiveClick() {
                StartActivity.this.finish();
            }
        })) {
            AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
