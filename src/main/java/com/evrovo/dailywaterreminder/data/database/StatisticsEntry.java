/*
 * Room entity for the statistics table, storing a type, a value and an isGood marker per row, all
 * nullable.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "statistics")
public class StatisticsEntry {

    /**
     * A boxed Integer id can be null, and SQLite assigns a new key to a null id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String type;
    private String value;
    private Integer isGood;

    public StatisticsEntry(Integer id, String type, String value, Integer isGood) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.isGood = isGood;
    }

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public Integer getIsGood() {
        return isGood;
    }
}
