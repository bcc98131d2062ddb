/*
 * Binds LauncherActivity's splash container from the layout and clears it on unbind, after which
 * the activity's null checks on that field skip their work.
 */
package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.chinese.csix.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    this.target = target;
  }

  private LauncherActivity target;

  @Override
  public void unbind() {
    target.mSplashContainer = null;
    target = null;
  }
}
