/*
 * Connects CleanRecordActivity's title bar, list and refresh layout fields to views in its layout,
 * failing at construction if any required id is missing or has another type. unbind nulls them
 * again so the activity stops referencing its views.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CleanRecordActivity_ViewBinding implements Unbinder {
  private CleanRecordActivity target;

  @UiThread
  public CleanRecordActivity_ViewBinding(CleanRecordActivity target) {
    // The decor view serves as the search root, so binding works only once the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanRecordActivity_ViewBinding(CleanRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanRecordActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
