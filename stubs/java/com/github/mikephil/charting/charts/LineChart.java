// Stand-in for MPAndroidChart's LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Draws the first data set of its LineData as a line scaled to fit the view, or its no-data text when it has no
 * data. It draws no axes, legend or description, and takes no touches.
 */
public class LineChart extends View {
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final YAxis mLeft = new YAxis();
    private final YAxis mRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataColor = Color.rgb(247, 189, 51);
    private boolean mDrawGridBackground = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public YAxis getAxisLeft() {
        return mLeft;
    }

    public YAxis getAxisRight() {
        return mRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataColor = color;
    }

    public void setDrawGridBackground(boolean draw) {
        mDrawGridBackground = draw;
    }

    /**
     * Scaling stays off in this stub whatever is passed, whereas in MPAndroidChart this turns
     * pinch and double-tap zoom on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored here, so this view keeps the default View touch handling; MPAndroidChart uses this
     * to switch all chart gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /**
     * The colour is dropped because this stub draws no border; MPAndroidChart gives it to the
     * paint of the chart's border.
     */
    public void setBorderColor(int color) {
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataColor);
            mPaint.setTextSize(12 * dp);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float left = getPaddingLeft() + 8 * dp, top = getPaddingTop() + 8 * dp;
        float width = getWidth() - getPaddingRight() - 8 * dp - left;
        float height = getHeight() - getPaddingBottom() - 8 * dp - top;
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, left + width, top + height, mPaint);
        }
        List<Entry> values = mData.getDataSetByIndex(0).getValues();
        if (values.isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : values) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        // Only the left axis's fixed minimum is read, and the right axis never affects the plot,
        // whereas MPAndroidChart scales each data set by the axis it depends on.
        if (mLeft.getAxisMin() != null) {
            minY = mLeft.getAxisMin();
        }
        float sx = width / Math.max(maxX - minX, 1f), sy = height / Math.max(maxY - minY, 1f);
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = left + (values.get(i).getX() - minX) * sx, y = top + height - (values.get(i).getY() - minY) * sy;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp);
        mPaint.setColor(mData.getDataSetByIndex(0).getColor());
        canvas.drawPath(path, mPaint);
    }
}
