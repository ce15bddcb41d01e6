// Stand-in for MPAndroidChart's IAxisValueFormatter: not served on Maven Central; turns an axis position into a label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
