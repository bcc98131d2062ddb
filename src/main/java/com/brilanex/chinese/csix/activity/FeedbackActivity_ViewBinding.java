package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.brilanex.chinese.csix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Assigns the five fields of target and routes btnSubmit clicks to onViewClick. Each
     * description string names the target member it belongs to.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.etContent = c_2.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.etContent2 = c_2.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);
        target.etContent1 = c_2.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);

        View viewSource = c_2.b(source, R.id.btnSubmit, "method 'onViewClick'");
        viewSource.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }
}
