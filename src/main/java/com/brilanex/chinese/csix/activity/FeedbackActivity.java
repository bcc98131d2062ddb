/*
 * Shows a feedback form with three text fields and a submit button. On submit, the form is checked
 * only for being wholly blank: if it is, a short "no content entered" toast appears and the screen
 * stays open; otherwise a "submitted" toast appears and the activity finishes.
 */
package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AppBaseActivity {
    /**
     * These fields are filled by FeedbackActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        // The second banner container is looked up directly instead of through a bound field.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClicked(View view) {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        int id = view.getId();
        // The binding attaches this method only to btnSubmit, so clicks from any other view id
        // have no effect.
        if (id == R.id.btnSubmit) {
            String text1 = etContent1.getText().toString();
            String text = etContent.getText().toString();
            String text2 = etContent2.getText().toString();
            // Each field is trimmed before the check: for the inputs "", "   " and "" all three
            // are blank and the user gets the "未输入内容" toast; for "", " a" and "" one field has
            // text, so submission succeeds.
            if (text1.trim().isEmpty() && text.trim().isEmpty() && text2.trim().isEmpty()) {
                Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
