// Stand-in for MPAndroidChart 3.1.0's formatter.ValueFormatter (the chart stand-ins draw nothing).
package com.github.mikephil.charting.formatter;

/**
 * Turns a value of a chart into the text shown for it.
 */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
