// Stand-in for MPAndroidChart's PercentFormatter: not served on Maven Central; writes a slice value as a percentage
// with one decimal.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    public PercentFormatter() {
    }

    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
