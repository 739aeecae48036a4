/*
 * Fills ShareDeviceActivity's recycler view, refresh layout and title bar fields from its layout.
 * Clicks on the add-share view go through a debouncing listener to onViewClixk. That view is kept
 * in a field so unbind can remove its listener. unbind nulls the target first, so calling it twice
 * throws IllegalStateException.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShareDeviceActivity_ViewBinding implements Unbinder {
  private ShareDeviceActivity target;

  private View view2131231062;

  @UiThread
  public ShareDeviceActivity_ViewBinding(ShareDeviceActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDeviceActivity_ViewBinding(final ShareDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface: the view with this id must implement it, or the required
    // lookup fails with the quoted field name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_add_share, "method 'onViewClixk'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClixk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mTitleBar = null;

    // Detaching the listener stops the view from calling back into an unbound activity.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
  }
}
