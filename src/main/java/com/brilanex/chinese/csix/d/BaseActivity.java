/*
 * Gives every screen a fixed start-up order in onCreate and at most one loading dialog at a time.
 * Subclasses supply the layout and fill in initViews and initData. onDestroy closes the dialog and
 * unbinds the views.
 */
package com.brilanex.chinese.csix.d;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views, then runs initViews and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        // initViews runs before initData, so data can go into views that are already set up.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void showLoadingDialog(String message) {
        showLoading(message, true);
    }

    public void showNotCancelableLoading(String message) {
        showLoading(message, false);
    }

    private void showLoading(String message, boolean cancelable) {
        // Any dialog already showing is dismissed first, so a second call replaces the first and
        // one dismissLoadingDialog closes it.
        dismissLoadingDialog();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(cancelable);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this rather than onBackPressed, calling super to keep the default back
     * action.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
