/*
 * Binds AddShareActivity's title bar, account field and country text to its fields, and sends
 * clicks on the commit button and the country row to onViewClick. The two clickable views are kept
 * in fields so unbind can detach their listeners; unbind clears the fields once and throws on a
 * second call.
 */
package com.ixtevik.dserlife.main;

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

public class AddShareActivity_ViewBinding implements Unbinder {
  private AddShareActivity target;

  private View view2131230771;

  private View view2131230929;

  @UiThread
  public AddShareActivity_ViewBinding(AddShareActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShareActivity_ViewBinding(final AddShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    view2131230771 = view;
    // Debouncing stops a fast double tap on commit from calling onViewClick twice, so the share
    // request is sent once per tap.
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
    AddShareActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtAccount = null;
    target.mTvCountry = null;

    // Removing the listeners drops their references to the activity, whose fields were cleared
    // above.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
