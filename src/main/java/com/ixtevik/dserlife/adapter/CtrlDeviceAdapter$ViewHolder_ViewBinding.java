/*
 * Wires a CtrlDeviceAdapter.ViewHolder to its row: the constructor finds the name text (tv_name)
 * and icon image (iv_img) and stores them in the holder, and unbind nulls both and releases the
 * holder.
 */
package com.ixtevik.dserlife.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevik.dserlife.R;

public class CtrlDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CtrlDeviceAdapter.ViewHolder target;

  @UiThread
  public CtrlDeviceAdapter$ViewHolder_ViewBinding(CtrlDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // A missing iv_img, or one that is not an ImageView, makes construction throw, so the row
    // layout must contain it.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CtrlDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvImg = null;
  }
}
