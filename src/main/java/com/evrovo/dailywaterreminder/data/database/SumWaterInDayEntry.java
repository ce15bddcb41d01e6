/*
 * Carries one day key and its summed water amount, as returned by the WaterTypeDao aggregate
 * queries, whose day and sumWater aliases name these fields.
 */
package com.evrovo.dailywaterreminder.data.database;

public class SumWaterInDayEntry {

    private String day;
    private int sumWater;

    public SumWaterInDayEntry(String day, int sumWater) {
        this.day = day;
        this.sumWater = sumWater;
    }

    public SumWaterInDayEntry() {
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getSumWater() {
        return sumWater;
    }

    public void setSumWater(int sumWater) {
        this.sumWater = sumWater;
    }
}
