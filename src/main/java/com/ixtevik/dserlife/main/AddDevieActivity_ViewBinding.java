/*
 * Connects AddDevieActivity's title bar and device RecyclerView to their views by id, throwing at
 * bind time if either id is missing or holds another view type. Unbind drops the activity
 * reference, then nulls both fields.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

/**
 * Binds the title bar and device list of AddDevieActivity. It has no click handlers, so unbind
 * only clears fields.
 */
public class AddDevieActivity_ViewBinding implements Unbinder {
  private AddDevieActivity target;

  @UiThread
  public AddDevieActivity_ViewBinding(AddDevieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevieActivity_ViewBinding(AddDevieActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevieActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.recyclerView = null;
  }
}
