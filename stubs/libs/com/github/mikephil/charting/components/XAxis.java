// Stand-in for MPAndroidChart 3.1.0's components.XAxis: keeps the settings it is given.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis of a chart.
 */
public class XAxis extends AxisBase {

    protected XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Where the axis labels go. */
    public enum XAxisPosition {
        BOTTOM
    }
}
