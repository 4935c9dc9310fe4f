// Stand-in for MPAndroidChart 3.1.0's components.Legend: keeps the settings it is given.
package com.github.mikephil.charting.components;

/**
 * The legend of a chart.
 */
public class Legend extends ComponentBase {
}
