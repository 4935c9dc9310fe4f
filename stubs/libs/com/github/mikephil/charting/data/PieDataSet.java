// Stand-in for MPAndroidChart 3.1.0's data.PieDataSet: keeps the data and settings it is given.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A labelled list of slices, coloured in turn by the colours given.
 */
public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
