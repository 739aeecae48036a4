/*
 * Connects MoreHelpActivity's title bar and service rows to their layout views, and routes taps on
 * the rows to onViewClick. The constructor looks up each view in a root view, stores the title bar
 * and the tmall row into the activity's fields, and keeps each clickable row in a field here.
 * Keeping the rows lets unbind detach their listeners later. unbind may run once; it clears the
 * activity's view fields and this binding's references.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;

public class MoreHelpActivity_ViewBinding implements Unbinder {
    private MoreHelpActivity target;

    private View tmallLayoutView;
    private View alexaLayoutView;
    private View googleLayoutView;

    @UiThread
    public MoreHelpActivity_ViewBinding(MoreHelpActivity target) {
        // With only the activity given, the window's decor view becomes the search root, so IDs
        // anywhere in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreHelpActivity_ViewBinding(final MoreHelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
        // quoted text names the field in that error. A broken layout therefore fails at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        // The tmall row is both a field and a click source, so one lookup serves both: the same
        // View is cast for the field and then gets the listener.
        view = Utils.findRequiredView(source, R.id.layout_tmall, "field 'tmallLayout' and method 'onViewClick'");
        target.tmallLayout = Utils.castView(view, R.id.layout_tmall, "field 'tmallLayout'", LinearLayout.class);
        tmallLayoutView = view;
        // The debouncing listener drops further taps that arrive before the main thread runs again
        // after the first one, so a quick double tap opens one page rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_alexa, "method 'onViewClick'");
        alexaLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_google, "method 'onViewClick'");
        googleLayoutView = view;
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
        MoreHelpActivity target = this.target;
        // A second call throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tmallLayout = null;

        // Clearing the listeners stops the rows from holding the activity through the anonymous
        // listener classes.
        tmallLayoutView.setOnClickListener(null);
        tmallLayoutView = null;
        alexaLayoutView.setOnClickListener(null);
        alexaLayoutView = null;
        googleLayoutView.setOnClickListener(null);
        googleLayoutView = null;
    }
}
