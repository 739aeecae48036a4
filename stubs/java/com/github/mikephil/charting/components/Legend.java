// Stand-in for MPAndroidChart's Legend.
package com.github.mikephil.charting.components;

/** The chart's legend; the stand-in draws none. */
public class Legend extends ComponentBase {
}
