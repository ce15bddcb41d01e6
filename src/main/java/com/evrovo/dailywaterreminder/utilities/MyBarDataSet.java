/*
 * Bar chart data set that colors each bar with the first or second color of its list, chosen by a
 * boolean list when one is given, otherwise by the intake goal.
 */
package com.evrovo.dailywaterreminder.utilities;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MyBarDataSet extends BarDataSet {
    private List<Boolean> lstEntriesBoolean;
    private int intakeGoal;

    public MyBarDataSet(List<BarEntry> yVals, String label, int goal, List<Boolean> entryBoolean) {
        super(yVals, label);
        intakeGoal = goal;
        lstEntriesBoolean = entryBoolean;
    }

    /**
     * A flag list maps true to color 0 and false to color 1; without it, goal 2000 and value 1500
     * gives color 0, while a value of 2000 or more gives color 1.
     */
    @Override
    public int getColor(int index) {
        if (lstEntriesBoolean != null) {
            if (lstEntriesBoolean.get(index)) {
                return mColors.get(0);
            } else {
                return mColors.get(1);
            }
        } else {
            if (getEntryForIndex(index).getY() < intakeGoal) {
                return mColors.get(0);
            } else {

                return mColors.get(1);
            }
        }
    }
}
