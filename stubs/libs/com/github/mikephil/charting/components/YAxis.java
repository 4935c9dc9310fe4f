// Stand-in for MPAndroidChart 3.1.0's components.YAxis: keeps the settings it is given.
package com.github.mikephil.charting.components;

/**
 * A vertical axis of a chart.
 */
public class YAxis extends AxisBase {
}
