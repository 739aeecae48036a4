/*
 * Connects LoginActivity to its layout. The constructor looks up the four annotated fields by id
 * and type, either in the window's decor view or in a given root. It also points the login button,
 * country row and register link at one shared debouncing listener that calls onViewClick. unbind
 * undoes this by clearing both the fields and the click listeners. ButterKnife.bind in
 * BaseActivity returns this binder, and onDestroy unbinds it.
 */
package com.ixtevik.dserlife.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

/**
 * Binds LoginActivity's inputs and country label, and sends its three click targets to
 * onViewClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View btnLoginView;
  private View layoutCountryView;
  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, lookups search the whole window, which contains the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    // One listener serves all three views. Being debouncing, it drops a click that comes right
    // after another, so a quick double tap on login does not start two sign-ins.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    };
    // A required view that is missing throws at bind time, and the message names onViewClick as
    // the method that needs it.
    btnLoginView = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClick'");
    btnLoginView.setOnClickListener(listener);
    layoutCountryView = Utils.findRequiredView(source, R.id.layout_country, "method 'onViewClick'");
    layoutCountryView.setOnClickListener(listener);
    tvRegisterView = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClick'");
    tvRegisterView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvCountry = null;

    // Removing the listeners drops the views' references to the shared listener, which holds the
    // activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    layoutCountryView.setOnClickListener(null);
    layoutCountryView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
