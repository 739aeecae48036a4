/*
 * Binds a RegisterActivity's account, password, SMS code, SMS button, country and title bar views
 * to its fields, and sends clicks on the SMS button, register button and country row to
 * target.onViewClick. The constructor looks each view up under the given root and keeps the three
 * clickable views in fields so unbind can detach their listeners; unbind works once and throws on
 * any later call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131230785;

  private View view2131231133;

  private View view2131230929;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching from the window's decor view means the activity's content must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has the wrong type;
    // the quoted text names the member in that error.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    // The SMS view is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClick'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    view2131231133 = view;
    // The debouncing listener ignores further clicks until the current one has been posted back to
    // the view, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClick'");
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_country, "method 'onViewClick'");
    view2131230929 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the check above instead of
    // running twice.
    this.target = null;

    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mEtSms = null;
    target.mTvSms = null;
    target.mTvCountry = null;
    target.mTitleBar = null;

    // Removing each listener drops the reference it holds to the activity.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
