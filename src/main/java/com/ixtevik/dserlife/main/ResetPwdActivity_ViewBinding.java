/*
 * Connects ResetPwdActivity's title bar, password and code inputs and send label to their layout
 * views, and routes taps on the send label and the reset button to onViewClick. The send label is
 * both a field and a click source; the reset button is only a click source. Both clickable views
 * are kept here so that unbind can remove their listeners. unbind clears the activity's fields
 * once and throws if it is called again.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
    private ResetPwdActivity target;

    private View tvSmsView;
    private View btnResetView;

    @UiThread
    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // The decor view is the search root, covering the whole content of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing or has the wrong type, so a broken layout fails
        // at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
        // A single lookup gives one View that is cast for the mTvSms field and also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClick'");
        target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
        tvSmsView = view;
        // The debouncing listener drops repeat taps until the main thread has run again, so a
        // double tap sends at most one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClick'");
        btnResetView = view;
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
        ResetPwdActivity target = this.target;
        // A second call throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtPwd = null;
        target.mEtSms = null;
        target.mTvSms = null;

        // Clearing the listeners drops the views' hold on the activity through the anonymous
        // listener classes.
        tvSmsView.setOnClickListener(null);
        tvSmsView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
    }
}
