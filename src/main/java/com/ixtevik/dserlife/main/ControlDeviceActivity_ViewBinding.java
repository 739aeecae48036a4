/*
 * Binds ControlDeviceActivity's title bar, recycler view and five image buttons from a view tree,
 * and sends clicks on the start button to onViewClick. The start button is looked up once and
 * serves both as the mIvStart field and as the click target. The four direction buttons are bound
 * as fields only, with no listeners. unbind nulls the fields and the click listener, and it throws
 * if called a second time.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class ControlDeviceActivity_ViewBinding implements Unbinder {

    private ControlDeviceActivity target;

    /**
     * The start button is kept so unbind can remove its click listener.
     */
    private View view7f0900c8;

    @UiThread
    public ControlDeviceActivity_ViewBinding(ControlDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlDeviceActivity_ViewBinding(ControlDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // One lookup serves both the field and the handler, so the description names both for the
        // failure message.
        view = Utils.findRequiredView(source, R.id.btn_start,"field 'mIvStart' and method 'onViewClick'");
        target.mIvStart = Utils.castView(view,R.id.btn_start,"field 'mIvStart'",ImageView.class);
        view7f0900c8 = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_Click) {
                target.onViewClick(p_Click);
            }
        });

        // The direction buttons get no listeners here, so any handling of them is left to the
        // activity.
        target.mIvUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mIvUp'", ImageView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mIvLeft'", ImageView.class);
        target.mIvDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'mIvDown'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mIvRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ControlDeviceActivity target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mIvStart = null;
        target.mIvUp = null;
        target.mIvLeft = null;
        target.mIvDown = null;
        target.mIvRight = null;

        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;
    }
}
