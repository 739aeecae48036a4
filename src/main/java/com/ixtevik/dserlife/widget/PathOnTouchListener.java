package com.ixtevik.dserlife.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener whose hit area is a polygon ({x, y} rows) in the image's design pixels; the
 * design size is the polygon's extent, scaled to the view's size. A press inside calls
 * onTouchDown, the release (or cancel) calls onTouchUp.
 */
public abstract class PathOnTouchListener implements View.OnTouchListener {
    private final float[][] points;
    private float designWidth;
    private float designHeight;

    public PathOnTouchListener(float[][] points) {
        this.points = points;
        for (float[] p : points) {
            designWidth = Math.max(designWidth, p[0]);
            designHeight = Math.max(designHeight, p[1]);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float x = v.getWidth() > 0 ? event.getX() * designWidth / v.getWidth() : event.getX();
            float y = v.getHeight() > 0 ? event.getY() * designHeight / v.getHeight() : event.getY();
            if (!contains(x, y)) {
                return false;
            }
            onTouchDown();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onTouchUp();
        }
        return true;
    }

    /**
     * Ray casting: a point is inside when a ray from it crosses the edges an odd number of times.
     */
    private boolean contains(float x, float y) {
        boolean inside = false;
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            float[] a = points[i];
            float[] b = points[j];
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) {
                inside = !inside;
            }
        }
        return inside;
    }

    protected abstract void onTouchDown();

    protected abstract void onTouchUp();
}
