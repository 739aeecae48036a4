/*
 * Puts the device-detail screen's views into the activity's fields and sends taps on six of them
 * to the activity's single onViewClick handler, using ButterKnife's Unbinder contract. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each view by ID, casts the ones kept as typed fields, and attaches a debouncing click
 * listener to the tappable ones. It keeps each tapped view in a private field. unbind undoes this:
 * it nulls the activity's fields and removes every listener, and it can run only once.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to refuse a second call.
   */
  private DeviceDetailActivity target;

  /**
   * Kept so unbind can remove each listener; the find-station, control and test views are held
   * only here because the activity has no field for them.
   */
  private View cleanLayoutView;
  private View offlineLayoutView;
  private View mapView;
  private View findStaView;
  private View ctrlView;
  private View testView;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Searches the whole window's decor view, so each ID below must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the ID is missing or the
    // view has a different type, so layout edits must keep these IDs and types.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'mIvPower'", ImageView.class);
    target.mTvCleanArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_num, "field 'mTvCleanArea'", TextView.class);
    target.mTvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'mTvCleanTime'", TextView.class);
    target.mIvFindSta = Utils.findRequiredViewAsType(source, R.id.iv_find_sta_state, "field 'mIvFindSta'", ImageView.class);
    target.mIvCleanMode = Utils.findRequiredViewAsType(source, R.id.iv_clean_mode, "field 'mIvCleanMode'", ImageView.class);
    // Looking up and casting in two steps lets the same raw view fill the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.layout_clean_model, "field 'cleanLayout' and method 'onViewClick'");
    target.cleanLayout = Utils.castView(view, R.id.layout_clean_model, "field 'cleanLayout'", LinearLayout.class);
    cleanLayoutView = view;
    // All six listeners forward the tapped view to the same onViewClick, so the activity must tell
    // them apart by view ID.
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
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onViewClick'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cleanAreaLayout = Utils.findRequiredViewAsType(source, R.id.layout_clean_area, "field 'cleanAreaLayout'", RelativeLayout.class);
    // This view and the two after it only receive clicks; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.layout_find_sta, "method 'onViewClick'");
    findStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ctrl, "method 'onViewClick'");
    ctrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_test, "method 'onViewClick'");
    testView = view;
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
    DeviceDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.mIvMap = null;
    target.cleanAreaLayout = null;

    // Removing each listener drops the anonymous class that holds the final target, so these views
    // stop referencing the activity.
    cleanLayoutView.setOnClickListener(null);
    cleanLayoutView = null;
    offlineLayoutView.setOnClickListener(null);
    offlineLayoutView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    findStaView.setOnClickListener(null);
    findStaView = null;
    ctrlView.setOnClickListener(null);
    ctrlView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}
