// Stand-in for MPAndroidChart 3.1.0's data.BarDataSet: keeps the data and settings it is given.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A labelled list of bars drawn in one colour.
 */
public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int color;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
