/*
 * Binds the title bar of SetnetworkStep3ApActivity by ID, and sends clicks on btn_comfirm to
 * onViewClick through a DebouncingOnClickListener. unbind sets the field to null and removes the
 * listener. A second unbind call throws IllegalStateException, because target is already null.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class SetnetworkStep3ApActivity_ViewBinding implements Unbinder {
  private SetnetworkStep3ApActivity target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view7f080032;

  @UiThread
  public SetnetworkStep3ApActivity_ViewBinding(SetnetworkStep3ApActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetnetworkStep3ApActivity_ViewBinding(final SetnetworkStep3ApActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onViewClick'");
    view7f080032 = view;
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
    SetnetworkStep3ApActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    view7f080032.setOnClickListener(null);
    view7f080032 = null;
  }
}
