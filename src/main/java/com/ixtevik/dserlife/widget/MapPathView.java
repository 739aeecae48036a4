package com.ixtevik.dserlife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the path of a cleaning map, scaled to fit the view. Frames are hex strings: a run of
 * points, 4 bytes each, x then y as signed 16-bit big-endian numbers.
 */
public class MapPathView extends View {
    private final List<PointF> mPoints = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public MapPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.rgb(25, 118, 210));
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Appends the points of one frame; a trailing partial point is ignored.
     */
    public void addFrame(String hex) {
        for (int i = 0; i + 8 <= hex.length(); i += 8) {
            mPoints.add(new PointF((short) Integer.parseInt(hex.substring(i, i + 4), 16),
                    (short) Integer.parseInt(hex.substring(i + 4, i + 8), 16)));
        }
        invalidate();
    }

    public List<PointF> getPoints() {
        return mPoints;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPoints.isEmpty()) return;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointF p : mPoints) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
        }
        float pad = mPaint.getStrokeWidth() * 2;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        // One scale for both axes keeps the map's shape; a flat range counts as 1.
        float scale = Math.min(w / Math.max(maxX - minX, 1), h / Math.max(maxY - minY, 1));
        float left = pad + (w - (maxX - minX) * scale) / 2 - minX * scale;
        float top = pad + (h - (maxY - minY) * scale) / 2 - minY * scale;
        mPath.reset();
        for (int i = 0; i < mPoints.size(); i++) {
            PointF p = mPoints.get(i);
            if (i == 0) mPath.moveTo(left + p.x * scale, top + p.y * scale);
            else mPath.lineTo(left + p.x * scale, top + p.y * scale);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
