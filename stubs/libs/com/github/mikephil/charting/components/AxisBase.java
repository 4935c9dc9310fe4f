// Stand-in for MPAndroidChart 3.1.0's components.AxisBase: keeps the settings it is given.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The settings shared by a chart's axes.
 */
public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected int axisLineColor;
    protected int labelCount;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    /** Turns the axis values into its labels. */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
