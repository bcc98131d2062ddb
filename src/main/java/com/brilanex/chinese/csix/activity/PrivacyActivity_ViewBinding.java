/*
 * Binds PrivacyActivity's WebView and top bar from the layout by id, failing if either is missing,
 * and on unbind clears both fields and its own reference to the activity.
 */
package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.chinese.csix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    this.target = target;
  }

  private PrivacyActivity target;

  @Override
  public void unbind() {
    target.webView = null;
    target.topBar = null;
    target = null;
  }
}
