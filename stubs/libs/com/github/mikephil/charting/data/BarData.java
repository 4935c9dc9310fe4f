// Stand-in for MPAndroidChart 3.1.0's data.BarData: keeps the data and settings it is given.
package com.github.mikephil.charting.data;

/**
 * The data sets a BarChart shows.
 */
public class BarData {

    private final BarDataSet[] dataSets;
    private float barWidth;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
