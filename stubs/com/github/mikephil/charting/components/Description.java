// Stand-in for MPAndroidChart's Description: not served on Maven Central; holds its enabled flag, nothing is drawn.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
