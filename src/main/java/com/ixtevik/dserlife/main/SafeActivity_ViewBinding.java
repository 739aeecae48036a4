/*
 * Connects SafeActivity to its layout. The constructor looks up the title bar, phone and region
 * views by id and stores them in the activity's fields. It also routes clicks on the
 * modify-password row to onViewClick. unbind undoes all of this and works only once.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View view7f0a02c8;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // The single-argument form searches from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    view7f0a02c8 = Utils.findRequiredView(source, R.id.layout_modify_pwd, "method 'onViewClick'");
    view7f0a02c8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvPhone = null;
    target.mTvRegion = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the row
    // no longer keeps it reachable.
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
  }
}
