/*
 * Holds an integer weight range, given as a lower and an upper bound, together with a result
 * string; the constructor and setters store each value as given.
 */
package com.evrovo.dailywaterreminder.ui.intro.model;

public class Weight {
    private int lowerWeight;
    private int upperWeight;
    private String result;

    public Weight() {
    }


    public Weight(int lowerWeight, int upperWeight, String result) {
        this.lowerWeight = lowerWeight;
        this.upperWeight = upperWeight;
        this.result = result;
    }

    public int getLowerWeight() {
        return lowerWeight;
    }

    public void setLowerWeight(int lowerWeight) {
        this.lowerWeight = lowerWeight;
    }

    public int getUpperWeight() {
        return upperWeight;
    }

    public void setUpperWeight(int upperWeight) {
        this.upperWeight = upperWeight;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
