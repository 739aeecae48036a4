/*
 * Connects SettingActivity's annotated fields and click handler to views in its layout. The
 * constructor finds the title bar and the two switches and assigns them into the activity. It then
 * gives the logout, account and about views a debouncing click listener that forwards to
 * onViewClick. Each of those three views is kept in a field so unbind can detach its listener.
 * unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231105;

  private View view2131230919;

  private View view2131230918;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: an absent id or a view of another type raises an error whose
    // message names the quoted field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mSwitchVoice = Utils.findRequiredViewAsType(source, R.id.switch_vioce, "field 'mSwitchVoice'", Switch.class);
    target.mSwitchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'mSwitchNotify'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'");
    view2131231105 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on logout does not
    // start two logout calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "method 'onViewClick'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClick'");
    view2131230918 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSwitchVoice = null;
    target.mSwitchNotify = null;

    // Removing the listeners means these views no longer point back to the activity through its
    // handler after unbinding.
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
  }
}
