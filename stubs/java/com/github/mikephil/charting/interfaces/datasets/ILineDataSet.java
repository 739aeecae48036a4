// Stand-in for MPAndroidChart's ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A set of points drawn as one line. */
public interface ILineDataSet {
    List<Entry> getValues();

    int getColor();
}
