/*
 * Binds CountryActivity's title bar, recycler view and search box from a view tree. The
 * one-argument constructor uses the activity's decor view as that tree. No listeners are attached,
 * so unbind only nulls the three fields. A second unbind throws IllegalStateException, because the
 * first call cleared target.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class CountryActivity_ViewBinding implements Unbinder {

    private CountryActivity target;

    @UiThread
    public CountryActivity_ViewBinding(CountryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryActivity_ViewBinding(CountryActivity target, View source) {
        this.target = target;

        // Each view is required, so a missing id or a view of another class fails at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target here makes any later unbind call throw.
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mEtSearch = null;
    }
}
