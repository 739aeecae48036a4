// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

/**
 * A value axis. The stand-in draws no labels; only its minimum (when set) bounds the plot.
 */
public class YAxis extends ComponentBase {
    /** Where labels would go. */
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private Float mMin;

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setTextSize(float size) {
    }

    public void setLabelCount(int count) {
    }

    public void setAxisMinValue(float min) {
        mMin = min;
    }

    public void setStartAtZero(boolean startAtZero) {
        mMin = startAtZero ? 0f : null;
    }

    /** The fixed minimum, or null to fit the data. */
    public Float getAxisMin() {
        return mMin;
    }
}
