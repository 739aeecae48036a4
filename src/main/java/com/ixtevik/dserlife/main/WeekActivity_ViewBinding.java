/*
 * Looks up the RecyclerView and title bar of a WeekActivity under a root view and stores them in
 * its fields; unbind clears both once and throws if it is called again.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class WeekActivity_ViewBinding implements Unbinder {
  private WeekActivity target;

  @UiThread
  public WeekActivity_ViewBinding(WeekActivity target) {
    // Without an explicit root, the activity's window decor view is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekActivity_ViewBinding(WeekActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second call always lands on this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitleBar = null;
  }
}
