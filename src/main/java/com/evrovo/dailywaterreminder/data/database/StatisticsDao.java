/*
 * Declares one read that returns every row of the statistics table as StatisticsEntry objects.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface StatisticsDao {
    @Query("SELECT * FROM statistics")
    List<StatisticsEntry> getStatistics();
}
