/*
 * Looks up MapActivity's four views by id under a root view and stores them in the activity's
 * fields, then clears them again on unbind. MapRecordActivity is a MapActivity, so it is bound
 * through this class too.
 */
package com.ixtevik.dserlife.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.widget.MapPathView;

/**
 * Binds MapActivity's title bar, labels and map view; MapRecordActivity uses it too.
 */
public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view serves as the search root, so every id must be in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so construction
    // fails as a whole.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_map_area, "field 'mTvArea'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_map_time, "field 'mTvTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapPathView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of running twice.
    this.target = null;

    // Once these fields are nulled, the activity no longer holds its views.
    target.mTitleBar = null;
    target.mTvArea = null;
    target.mTvTime = null;
    target.mMapView = null;
  }
}
