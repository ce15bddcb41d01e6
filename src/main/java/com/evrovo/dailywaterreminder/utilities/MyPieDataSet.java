/*
 * Pie chart data set that colors each slice by its label instead of its position, so a drink keeps
 * the same color whatever order the slices come in.
 */
package com.evrovo.dailywaterreminder.utilities;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class MyPieDataSet extends PieDataSet {
    private List<PieEntry> lstPieEntries;

    public MyPieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
        lstPieEntries = yVals;
    }

    /**
     * Labels Water through Wine map to colors 0 to 7, so eight colors are needed once Wine
     * appears; labels are compared case-sensitively, and any other label falls back to color 0,
     * the same as Water, while Beer always reads mColors.get(6).
     */
    @Override
    public int getColor(int index) {
        if (lstPieEntries != null) {
            if (lstPieEntries.get(index).getLabel().equals("Water")) {
                return mColors.get(0);
            } else if (lstPieEntries.get(index).getLabel().equals("Coffee")) {
                return mColors.get(1);
            } else if (lstPieEntries.get(index).getLabel().equals("Tea")) {
                return mColors.get(2);
            } else if (lstPieEntries.get(index).getLabel().equals("Milk")) {
                return mColors.get(3);
            } else if (lstPieEntries.get(index).getLabel().equals("Juice")) {
                return mColors.get(4);
            } else if (lstPieEntries.get(index).getLabel().equals("Yogurt")) {
                return mColors.get(5);
            } else if (lstPieEntries.get(index).getLabel().equals("Beer")) {
                return mColors.get(6);
            } else if (lstPieEntries.get(index).getLabel().equals("Wine")) {
                return mColors.get(7);
            }
        }
        return mColors.get(0);
    }
}
