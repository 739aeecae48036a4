/*
 * Binds the title bar, Wi-Fi name view and password view of SetNetworkStep2ApActivity by ID, and
 * sends clicks on btn_confirm to onViewClick through a DebouncingOnClickListener. unbind undoes
 * this by setting the fields to null and removing the listener. It works only once; a second call
 * throws IllegalStateException.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class SetNetworkStep2ApActivity_ViewBinding implements Unbinder {
  private SetNetworkStep2ApActivity target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view7f080034;

  @UiThread
  public SetNetworkStep2ApActivity_ViewBinding(SetNetworkStep2ApActivity target) {
    // When no view is given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetworkStep2ApActivity_ViewBinding(final SetNetworkStep2ApActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'mEtWifiName'", TextView.class);
    target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view7f080034 = view;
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
    SetNetworkStep2ApActivity target = this.target;
    // target also serves as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtWifiName = null;
    target.mEtWifiPwd = null;

    view7f080034.setOnClickListener(null);
    view7f080034 = null;
  }
}
