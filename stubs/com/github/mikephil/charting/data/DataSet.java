// Stand-in for MPAndroidChart's DataSet: not served on Maven Central; holds the entries, colours and value-text
// settings it is given.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<Integer> mColors = new ArrayList<>();
    private List<T> entries;
    private String label;
    private float valueTextSize;
    private int valueTextColor;
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Colour for entry index, cycling through the set colours; 0 (transparent) if none was set. */
    public int getColor(int index) {
        if (mColors.isEmpty()) {
            return 0;
        }
        return mColors.get(index % mColors.size());
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
