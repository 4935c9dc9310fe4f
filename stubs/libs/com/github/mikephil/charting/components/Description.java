// Stand-in for MPAndroidChart 3.1.0's components.Description: only the type the app passes (as null).
package com.github.mikephil.charting.components;

/**
 * The description text of a chart.
 */
public class Description extends ComponentBase {
}
