/*
 * Binds SetNetworkStep2Activity's title bar and both text fields by id. It attaches listeners to
 * the confirm button and the Wi-Fi settings button, and both call onViewClick. unbind clears those
 * fields and listeners, and the binding cannot be used again.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class SetNetworkStep2Activity_ViewBinding implements Unbinder {
  private SetNetworkStep2Activity target;

  private View view7f0a014a;

  private View view7f0a02c4;

  @UiThread
  public SetNetworkStep2Activity_ViewBinding(SetNetworkStep2Activity target) {
    // Looks up views from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetworkStep2Activity_ViewBinding(final SetNetworkStep2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, and the message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'mEtWifiName'", EditText.class);
    target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
    view7f0a014a = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view7f0a014a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f0a02c4 = Utils.findRequiredView(source, R.id.ib_wifi, "method 'onViewClick'");
    // Clicks on ib_wifi are debounced the same way as confirm and reach the same onViewClick.
    view7f0a02c4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNetworkStep2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail at the null check above.
    this.target = null;

    target.mTitleBar = null;
    target.mEtWifiName = null;
    target.mEtWifiPwd = null;

    view7f0a014a.setOnClickListener(null);
    view7f0a014a = null;
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
  }
}
