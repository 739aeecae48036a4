/*
 * Binds the views of the single-test screen to a SingleTestActivity and wires its click handling.
 * The constructor looks up the line chart and title bar under a root view and stores them in the
 * activity's fields. It then finds fourteen buttons, stores each one in a field of this object,
 * and gives each a debouncing listener that forwards the click to the activity's onViewClick.
 * unbind must be called at most once, after construction: it clears the activity's fields and
 * removes every listener.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.github.mikephil.charting.charts.LineChart;
import com.ixtevik.dserlife.R;

public class SingleTestActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private SingleTestActivity target;

  /**
   * Each of these view fields keeps a button found in the constructor, so that unbind can later
   * detach its click listener.
   */
  private View view2131230802;

  private View view2131230804;

  private View view2131230795;

  private View view2131230803;

  private View view2131230774;

  private View view2131230797;

  private View view2131230799;

  private View view2131230805;

  private View view2131230796;

  private View view2131230806;

  private View view2131230798;

  private View view2131230800;

  private View view2131230801;

  private View view2131230794;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's current view hierarchy.
   */
  @UiThread
  public SingleTestActivity_ViewBinding(SingleTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleTestActivity_ViewBinding(final SingleTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has a different type, so a layout change fails here rather than later.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // All fourteen buttons share one handler, target.onViewClick, which must tell them apart by
    // the View it receives; the third argument only names that method in the error text.
    view = Utils.findRequiredView(source, R.id.btn_zuobianshua, "method 'onViewClick'");
    view2131230802 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a rapid double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youbianshua, "method 'onViewClick'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongshua, "method 'onViewClick'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuolun, "method 'onViewClick'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youlun, "method 'onViewClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuodijian, "method 'onViewClick'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youdijian, "method 'onViewClick'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongdijian, "method 'onViewClick'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuoqianshi, "method 'onViewClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youqianshi, "method 'onViewClick'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongqianshi, "method 'onViewClick'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuocesu, "method 'onViewClick'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youcesu, "method 'onViewClick'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dianya, "method 'onViewClick'");
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleTestActivity target = this.target;
    // Reading the target first and then nulling it makes a second unbind call fail here instead of
    // trying to clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the chart and title bar be released even while the activity
    // object is still referenced.
    target.lineChart = null;
    target.mTitleBar = null;

    // Each listener holds the activity through its captured target, so removing it stops the
    // button from keeping the activity alive; the field is then nulled as well.
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
