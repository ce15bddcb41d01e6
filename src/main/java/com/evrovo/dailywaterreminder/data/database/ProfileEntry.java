/*
 * Room entity for the profile table, with every profile setting held as text and read back through
 * getters only.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "profile")
public class ProfileEntry {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String gender;
    /**
     * Weight and the other settings are stored as strings, so callers parse them; a null is stored
     * as NULL since these columns allow it.
     */
    private String weight;
    private String wakeup;
    private String sleep;
    private String intakeGoal;
    private String activityLevel;
    private String weather;

    /**
     * Constructor used when reading rows.
     */
    public ProfileEntry(int id, String gender, String weight, String wakeup, String sleep, String intakeGoal, String activityLevel, String weather) {
        this.id = id;
        this.gender = gender;
        this.weight = weight;
        this.wakeup = wakeup;
        this.sleep = sleep;
        this.intakeGoal = intakeGoal;
        this.activityLevel = activityLevel;
        this.weather = weather;
    }

    /**
     * id stays 0, so the insert gets a new key.
     */
    @Ignore
    public ProfileEntry(String gender, String weight, String wakeup, String sleep, String intakeGoal, String activityLevel, String weather) {
        this.gender = gender;
        this.weight = weight;
        this.wakeup = wakeup;
        this.sleep = sleep;
        this.intakeGoal = intakeGoal;
        this.activityLevel = activityLevel;
        this.weather = weather;
    }

    public int getId() {
        return id;
    }

    public String getGender() {
        return gender;
    }

    public String getWeight() {
        return weight;
    }

    public String getWakeup() {
        return wakeup;
    }

    public String getSleep() {
        return sleep;
    }

    public String getIntakeGoal() {
        return intakeGoal;
    }

    public String getActivityLevel() {
        return activityLevel;
    }

    public String getWeather() {
        return weather;
    }
}
