/*
 * Binds the progress bar, tip text, title bar and progress number of SetNetworkStep3Activity by
 * ID. findRequiredViewAsType checks the type of each view. This class binds no click listeners, so
 * unbind only sets the four fields to null and clears the target.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.widget.RiseNumberTextView;

public class SetNetworkStep3Activity_ViewBinding implements Unbinder {
  private SetNetworkStep3Activity target;

  @UiThread
  public SetNetworkStep3Activity_ViewBinding(SetNetworkStep3Activity target) {
    // When only the activity is given, the lookups search its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetworkStep3Activity_ViewBinding(SetNetworkStep3Activity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadinView, "field 'progressBar'", CircularProgressBar.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", RiseNumberTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNetworkStep3Activity target = this.target;
    // target also serves as the bound flag: a null target means unbind already ran, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mTvTips = null;
    target.mTitleBar = null;
    target.mTvProgress = null;
  }
}
