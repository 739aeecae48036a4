/*
 * Binds ConsumableActivity's title bar, three life text views and three progress bars from a view
 * tree, and routes long presses on three layouts to the activity's onLongClixck. The one-argument
 * constructor uses the activity window's decor view as that tree. unbind clears every bound field
 * and listener. It can run only once, because it nulls target first and a second call then throws.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class ConsumableActivity_ViewBinding implements Unbinder {
    private ConsumableActivity target;

    /**
     * Each layout view is kept here only so unbind can later remove its long-click listener.
     */
    private View view7f0900ce;
    private View view7f0900cd;

    private View view7f0900cf;

    @UiThread
    public ConsumableActivity_ViewBinding(ConsumableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumableActivity_ViewBinding(ConsumableActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a missing id or a view of another class makes binding fail
        // here instead of leaving the field null.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mTvBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_brush_life, "field 'mTvBrushLife'", TextView.class);
        target.mTvRollBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_rollbrush_life, "field 'mTvRollBrushLife'", TextView.class);
        target.mTvHepaLife = Utils.findRequiredViewAsType(source, R.id.tv_hepa_life, "field 'mTvHepaLife'", TextView.class);

        target.mBrushPro = Utils.findRequiredViewAsType(source,R.id.progress_brush,"field 'mBrushPro'",ProgressBar.class);
        target.mRollBrushPro = Utils.findRequiredViewAsType(source,R.id.progress_rollbrush,"field 'mRollBrushPro'",ProgressBar.class);
        target.mHepaProgress = Utils.findRequiredViewAsType(source,R.id.progress_hepa,"field 'mHepaProgress'",ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.layout_brush, "method 'onLongClixck'");
        view7f0900ce = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p_Click) {
                // The boolean from onLongClixck is passed straight back, so the activity decides
                // whether the long press is consumed.
                return target.onLongClixck(p_Click);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_rollbrush, "method 'onLongClixck'");
        view7f0900cd = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p_Click) {
                return target.onLongClixck(p_Click);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_hepa, "method 'onLongClixck'");
        view7f0900cf = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p_Click) {
                return target.onLongClixck(p_Click);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumableActivity target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind call throw.
        this.target = null;

        target.mTitleBar = null;
        target.mTvBrushLife = null;
        target.mTvRollBrushLife = null;
        target.mTvHepaLife = null;
        target.mBrushPro = null;
        target.mRollBrushPro = null;
        target.mHepaProgress = null;


        // Removing the listeners stops the layouts from holding the anonymous listeners, which
        // reference the activity.
        view7f0900ce.setOnLongClickListener(null);
        view7f0900ce = null;
        view7f0900cd.setOnLongClickListener(null);
        view7f0900cd = null;
        view7f0900cf.setOnLongClickListener(null);
        view7f0900cf = null;
    }
}
