// Stand-in for MPAndroidChart's Highlight: not served on Maven Central; the x and y of a selected bar or stack
// segment (stack index -1 for the whole bar).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private float x;
    private float y;
    private int stackIndex;

    public Highlight(float x, float y, int stackIndex) {
        this.x = x;
        this.y = y;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getStackIndex() {
        return stackIndex;
    }
}
