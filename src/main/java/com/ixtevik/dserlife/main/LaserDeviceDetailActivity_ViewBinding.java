/*
 * Connects the laser device detail screen's layout to its activity, using ButterKnife's lookup
 * helpers. The constructor finds each view under a root view, stores most of them in the
 * activity's fields, and routes clicks on five views to the activity's onViewClick. unbind()
 * reverses this once: it nulls the activity fields, detaches the five listeners and drops the
 * activity reference. A second unbind() throws. The binding must be built after the activity's
 * layout has been set, because a missing id makes the lookup fail.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class LaserDeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  private LaserDeviceDetailActivity target;

  /**
   * These five views are kept only so unbind() can remove their click listeners; the other bound
   * views never get a listener.
   */
  private View cleanLayoutView;

  private View offlineLayoutView;

  private View findStaLayoutView;

  private View ctrlLayoutView;

  private View mapView;

  @UiThread
  public LaserDeviceDetailActivity_ViewBinding(LaserDeviceDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaserDeviceDetailActivity_ViewBinding(final LaserDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches under source for the id and checks the view's type; if the view is
    // missing or of the wrong type, the quoted description goes into the thrown error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'mIvPower'", ImageView.class);
    target.mTvCleanArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_num, "field 'mTvCleanArea'", TextView.class);
    target.mTvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'mTvCleanTime'", TextView.class);
    target.mIvFindSta = Utils.findRequiredViewAsType(source, R.id.iv_find_sta_state, "field 'mIvFindSta'", ImageView.class);
    target.mIvCleanMode = Utils.findRequiredViewAsType(source, R.id.iv_clean_mode, "field 'mIvCleanMode'", ImageView.class);
    // This view is both stored in a field and given a listener, so it is looked up once, cast
    // separately, and described by both uses.
    view = Utils.findRequiredView(source, R.id.layout_clean_model, "field 'cleanLayout' and method 'onViewClick'");
    target.cleanLayout = Utils.castView(view, R.id.layout_clean_model, "field 'cleanLayout'", LinearLayout.class);
    cleanLayoutView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvCleanModel = Utils.findRequiredViewAsType(source, R.id.tv_clean_mode, "field 'mTvCleanModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_offline, "field 'offlineLayout' and method 'onViewClick'");
    target.offlineLayout = Utils.castView(view, R.id.layout_offline, "field 'offlineLayout'", LinearLayout.class);
    offlineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The find-station, control and map views are never stored on the activity; they exist here
    // only to forward clicks.
    view = Utils.findRequiredView(source, R.id.layout_find_sta, "method 'onViewClick'");
    findStaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ctrl, "method 'onViewClick'");
    ctrlLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClick'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaserDeviceDetailActivity target = this.target;
    // The check and the clearing together make sure the fields are reset exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvStatus = null;
    target.mIvPower = null;
    target.mTvCleanArea = null;
    target.mTvCleanTime = null;
    target.mIvFindSta = null;
    target.mIvCleanMode = null;
    target.cleanLayout = null;
    target.mTvCleanModel = null;
    target.offlineLayout = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click listeners.
    cleanLayoutView.setOnClickListener(null);
    cleanLayoutView = null;
    offlineLayoutView.setOnClickListener(null);
    offlineLayoutView = null;
    findStaLayoutView.setOnClickListener(null);
    findStaLayoutView = null;
    ctrlLayoutView.setOnClickListener(null);
    ctrlLayoutView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
