/*
 * Room entity for the water_type table: one drink record with a size, an image code string, a
 * display name, a timestamp, a day label, a week number and a healthy flag. Room builds rows
 * through the single constructor not marked @Ignore, and fills healthyWater, which that
 * constructor does not take, through its setter.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "water_type")
public class WaterTypeEntry {

    /**
     * With autoGenerate, a row inserted with id 0 gets a new id from the database. The
     * constructors that take no id leave it at 0, so they are the ones suited to new rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private Integer size;
    private String imageCo;
    private String name;
    private long date;
    private String day;
    private int week;
    private boolean healthyWater;

    /**
     * Room uses this constructor when reading rows. It covers every column except healthyWater.
     */
    public WaterTypeEntry(int id, Integer size, String imageCo, String name, long date, String day, int week) {
        this.id = id;
        this.size = size;
        this.imageCo = imageCo;
        this.name = name;
        this.date = date;
        this.day = day;
        this.week = week;
    }

    @Ignore
    public WaterTypeEntry(Integer size, String imageCo, String name, long date, String day, int week) {
        this.size = size;
        this.imageCo = imageCo;
        this.name = name;
        this.date = date;
        this.day = day;
        this.week = week;
    }

    @Ignore
    public WaterTypeEntry(Integer size, String imageCo, String name, long date, String day) {
        this.size = size;
        this.imageCo = imageCo;
        this.name = name;
        this.date = date;
        this.day = day;
    }

    @Ignore
    public WaterTypeEntry(Integer size, String imageCo, String name) {
        this.size = size;
        this.imageCo = imageCo;
        this.name = name;
        this.date = date;
    }

    /**
     * PreMyAddWater builds its fixed drink list with this constructor.
     */
    @Ignore
    public WaterTypeEntry(Integer size, String imageCo, String name, boolean healthyWater) {
        this.size = size;
        this.imageCo = imageCo;
        this.name = name;
        this.date = date;
        this.healthyWater = healthyWater;
    }

    @Ignore
    public WaterTypeEntry(Integer size, String imageCo, String name, long date, String day, int week, boolean healthyWater) {
        this.size = size;
        this.imageCo = imageCo;
        this.name = name;
        this.date = date;
        this.day = day;
        this.week = week;
        this.healthyWater = healthyWater;
    }

    public String getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getImageCo() {
        return imageCo;
    }

    public void setImageCo(String imageCo) {
        this.imageCo = imageCo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isHealthyWater() {
        return healthyWater;
    }

    public void setHealthyWater(boolean healthyWater) {
        this.healthyWater = healthyWater;
    }
}
