/*
 * Binds AddAppointmentActivity's time picker, weekday text and title bar to its fields and sends
 * clicks on the repeat row to onViewClick. The clickable row is kept in a field so unbind can
 * remove its listener; unbind clears everything once and throws if called again.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class AddAppointmentActivity_ViewBinding implements Unbinder {
  private AddAppointmentActivity target;

  private View view2131230942;

  @UiThread
  public AddAppointmentActivity_ViewBinding(AddAppointmentActivity target) {
    // Looking up from the decor view requires the activity's layout to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppointmentActivity_ViewBinding(final AddAppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimePicker'", TimePicker.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // The repeat row is not stored on the activity; this binding keeps it only so its listener can
    // be detached later.
    view = Utils.findRequiredView(source, R.id.layout_repeat, "method 'onViewClick'");
    view2131230942 = view;
    // The debouncing listener ignores repeated clicks until the first has been handled, so one tap
    // opens WeekActivity once.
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
    AddAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching views that are
    // already released.
    this.target = null;

    target.mTimePicker = null;
    target.mTvWeek = null;
    target.mTitleBar = null;

    view2131230942.setOnClickListener(null);
    view2131230942 = null;
  }
}
