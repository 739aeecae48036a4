/*
 * Wires an AppointmentAdapter.ViewHolder to its row: the constructor looks up the time, clean-mode
 * and date texts and the on/off switch by id and stores them in the holder, and unbind nulls them
 * and detaches this binding from the holder.
 */
package com.ixtevik.dserlife.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevik.dserlife.R;

public class AppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentAdapter.ViewHolder target;

  @UiThread
  public AppointmentAdapter$ViewHolder_ViewBinding(AppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCleanMode = Utils.findRequiredViewAsType(source, R.id.tv_clean_mode, "field 'mTvCleanMode'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The switch is found under switch_icon, and a view of another type there makes this lookup
    // fail rather than cast wrongly.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_icon, "field 'mSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvCleanMode = null;
    target.mTvDate = null;
    target.mSwitch = null;
  }
}
