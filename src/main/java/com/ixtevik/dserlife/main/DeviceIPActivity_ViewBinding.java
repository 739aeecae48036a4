/*
 * Puts the four views of the device-IP screen into the activity's fields and clears them again on
 * unbind. There is no click handling. The one-argument constructor searches the activity's decor
 * view, and unbind can be called only once.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class DeviceIPActivity_ViewBinding implements Unbinder {
  private DeviceIPActivity target;

  @UiThread
  public DeviceIPActivity_ViewBinding(DeviceIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceIPActivity_ViewBinding(DeviceIPActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is absent or the view is not of the
    // given type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvID'", TextView.class);
    target.mTvIP = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'mTvIP'", TextView.class);
    target.mTvMAC = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'mTvMAC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceIPActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvID = null;
    target.mTvIP = null;
    target.mTvMAC = null;
  }
}
