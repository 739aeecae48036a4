/*
 * Connects MainActivity's layout to its fields and click handler, using ButterKnife's lookup
 * helpers. The constructor finds the views under a root view and fills seven activity fields. It
 * also routes clicks on eight views, which match the ids in MainActivity's @OnClick list, to
 * onViewClick. unbind() works once: it clears the fields, removes the eight listeners and drops
 * the activity, and a second call throws IllegalStateException.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.ixtevik.dserlife.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind() call is detected.
   */
  private MainActivity target;

  /**
   * These eight views are kept only so unbind() can later remove their click listeners.
   */
  private View ibAccountView;

  private View btnAddDeviceView;

  private View tvMessageCenterView;

  private View ibAddDeviceView;

  private View layoutPersonInfoView;

  private View tvSettingView;

  private View tvHelpView;

  private View tvMoreServiceView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so this constructor must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up as the RefreshLayout interface, so the view under this id
    // must implement it or the lookup throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The account button is the only view here that is both an activity field and a click target,
    // so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ib_account, "field 'mIbAccount' and method 'onViewClick'");
    target.mIbAccount = Utils.castView(view, R.id.ib_account, "field 'mIbAccount'", ImageButton.class);
    ibAccountView = view;
    // Every listener forwards to the same onViewClick, which tells the views apart by their id.
    // Debouncing drops repeat taps until the listener re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvAccountBig = Utils.findRequiredViewAsType(source, R.id.iv_account_big, "field 'mIvAccountBig'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // The remaining seven click targets are not stored on the activity; each is kept in this class
    // only for unbind().
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'onViewClick'");
    btnAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_center, "method 'onViewClick'");
    tvMessageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add_device, "method 'onViewClick'");
    ibAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info, "method 'onViewClick'");
    layoutPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_service, "method 'onViewClick'");
    tvMoreServiceView = view;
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
    MainActivity target = this.target;
    // Reading the target and clearing it before anything else means any later call fails right
    // away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mDrawerLayout = null;
    target.mIbAccount = null;
    target.mIvAccountBig = null;
    target.mTvName = null;
    target.emptyView = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    ibAccountView.setOnClickListener(null);
    ibAccountView = null;
    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;
    tvMessageCenterView.setOnClickListener(null);
    tvMessageCenterView = null;
    ibAddDeviceView.setOnClickListener(null);
    ibAddDeviceView = null;
    layoutPersonInfoView.setOnClickListener(null);
    layoutPersonInfoView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvMoreServiceView.setOnClickListener(null);
    tvMoreServiceView = null;
  }
}
