/*
 * Binds SetNetworkStep1APActivity to its layout. The GIF image and the title bar go into the
 * activity's fields. The confirm button and the help link both get click listeners that forward to
 * the same onViewClick, which tells them apart by view id. unbind clears the fields and both
 * listeners, and refuses a second call.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class SetNetworkStep1APActivity_ViewBinding implements Unbinder {
  private SetNetworkStep1APActivity target;

  private View view7f0a0162;

  private View view7f0a0437;

  @UiThread
  public SetNetworkStep1APActivity_ViewBinding(SetNetworkStep1APActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetworkStep1APActivity_ViewBinding(final SetNetworkStep1APActivity target,
      View source) {
    this.target = target;

    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    view7f0a0162 = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onViewClick'");
    // DebouncingOnClickListener ignores a repeat click that comes before clicks are enabled again
    // on the main thread. This keeps a quick double tap from starting the next step twice.
    view7f0a0162.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f0a0437 = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClick'");
    view7f0a0437.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNetworkStep1APActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGif = null;
    target.mTitleBar = null;

    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
  }
}
