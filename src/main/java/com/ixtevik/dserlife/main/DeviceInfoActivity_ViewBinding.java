/*
 * Puts the device-info screen's views into the activity's fields and sends taps on its seven rows
 * to one onViewClick handler, using ButterKnife's Unbinder contract. The name and firmware rows,
 * which the activity also keeps as fields, are looked up once, cast, stored in the field and given
 * a listener. The other five rows are held only here. unbind nulls the fields and removes all
 * seven listeners, and it throws if run a second time.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  private View nameLayoutView;
  private View otaLayoutView;
  private View ipView;
  private View appointmentView;
  private View shareView;
  private View consumableView;
  private View restoreFactoryView;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Searches the activity's whole decor view for every ID below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_ota_version, "field 'mTvOtaVersion'", TextView.class);
    // The description names both the field and the method, so an error about a missing ID points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'nameLayout' and method 'onViewClick'");
    target.nameLayout = Utils.castView(view, R.id.layout_name, "field 'nameLayout'", LinearLayout.class);
    nameLayoutView = view;
    // The debouncing listener filters out rapid repeat taps before it calls onViewClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The divider lines are stored as plain View fields, so no cast or type check is needed.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.lineOta = Utils.findRequiredView(source, R.id.line_ota, "field 'lineOta'");
    view = Utils.findRequiredView(source, R.id.layout_ota, "field 'otaLayout' and method 'onViewClick'");
    target.otaLayout = Utils.castView(view, R.id.layout_ota, "field 'otaLayout'", LinearLayout.class);
    otaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This row only receives a listener; the switch in onViewClick opens the IP screen for this
    // ID.
    view = Utils.findRequiredView(source, R.id.layout_ip, "method 'onViewClick'");
    ipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_appointment, "method 'onViewClick'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_consumable, "method 'onViewClick'");
    consumableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The factory-reset row uses the same debouncing path as the other rows.
    view = Utils.findRequiredView(source, R.id.layout_restore_factory, "method 'onViewClick'");
    restoreFactoryView = view;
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
    DeviceInfoActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvName = null;
    target.mTvOtaVersion = null;
    target.nameLayout = null;
    target.lineView = null;
    target.lineOta = null;
    target.otaLayout = null;

    // Removing listeners drops the anonymous classes that hold the final target, so the views stop
    // referencing the activity.
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    otaLayoutView.setOnClickListener(null);
    otaLayoutView = null;
    ipView.setOnClickListener(null);
    ipView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    consumableView.setOnClickListener(null);
    consumableView = null;
    restoreFactoryView.setOnClickListener(null);
    restoreFactoryView = null;
  }
}
