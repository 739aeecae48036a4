// Stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Points and colour of one line. The stand-in draws no label, circles or value labels.
 */
public class LineDataSet implements ILineDataSet {
    private List<Entry> mValues;
    private int mColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
    }

    public void setValues(List<Entry> values) {
        mValues = values;
    }

    @Override
    public List<Entry> getValues() {
        return mValues;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawCircles(boolean draw) {
    }

    public void setDrawValues(boolean draw) {
    }
}
