// Stand-in for MPAndroidChart's YAxis: not served on Maven Central; holds the settings it is given (bars always start at zero).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean startAtZero = true;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
