/*
 * Connects PersonInfoActivity's title bar, nickname label and avatar image to their layout views,
 * and routes taps on the avatar and nickname rows to onViewClick. The two clickable rows are not
 * activity fields, so their View objects are kept here only so that unbind can remove their
 * listeners. unbind clears everything once and throws if it is called again.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    private PersonInfoActivity target;

    private View layoutHeadView;
    private View layoutNicknameView;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // The window's decor view is used as the root, so any ID in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing or the view has the wrong type. A layout without
        // one of these views therefore fails at bind time rather than later on a null field.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_head, "method 'onViewClick'");
        layoutHeadView = view;
        // The debouncing listener ignores repeat taps until the main thread has run again, so a
        // double tap opens one dialog show, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onViewClick'");
        layoutNicknameView = view;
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
        PersonInfoActivity target = this.target;
        // target is cleared below, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mTvName = null;
        target.mIvHead = null;

        // Removing the listeners drops the rows' references to the activity held by the anonymous
        // listener classes.
        layoutHeadView.setOnClickListener(null);
        layoutHeadView = null;
        layoutNicknameView.setOnClickListener(null);
        layoutNicknameView = null;
    }
}
