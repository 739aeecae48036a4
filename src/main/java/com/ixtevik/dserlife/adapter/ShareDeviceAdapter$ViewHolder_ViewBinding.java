package com.ixtevik.dserlife.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevik.dserlife.R;

/**
 * Fills the ViewHolder fields by view id. Each lookup throws if the row layout lacks the id or the
 * view there is not a TextView.
 */
public class ShareDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareDeviceAdapter.ViewHolder target;

  @UiThread
  public ShareDeviceAdapter$ViewHolder_ViewBinding(ShareDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAccount = null;
  }
}
