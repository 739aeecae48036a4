/*
 * Wires a CleanRecordAdapter.ViewHolder to its row: the constructor stores the views found by the
 * ids tv_clean_date, tv_clean_area and tv_clean_time in the holder, and unbind nulls them and
 * releases the holder.
 */
package com.ixtevik.dserlife.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevik.dserlife.R;

public class CleanRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CleanRecordAdapter.ViewHolder target;

  @UiThread
  public CleanRecordAdapter$ViewHolder_ViewBinding(CleanRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the ids (mTvDate reads tv_clean_date, and so on), so renaming
    // either side must keep this mapping.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_clean_date, "field 'mTvDate'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_area, "field 'mTvArea'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_clean_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvArea = null;
    target.mTvTime = null;
  }
}
