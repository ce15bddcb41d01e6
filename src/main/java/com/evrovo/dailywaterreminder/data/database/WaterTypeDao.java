/*
 * Declares the queries on the water_type table: reading entries by id, by day or by month,
 * inserting and deleting entries, and summing size per day. The per-day totals come back as
 * SumWaterInDayEntry rows, and the healthyWater filter splits them into healthy and unhealthy
 * sums.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface WaterTypeDao {

    @Query("SELECT * FROM water_type")
    List<WaterTypeEntry> getAllWaterTypes();

    /**
     * REPLACE means an entry whose primary key already exists overwrites the stored row instead of
     * failing the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWaterTypeToDb(List<WaterTypeEntry> listWaterType);

    /**
     * Groups the day's rows by imageCo, so each image appears once, with size replaced by that
     * group's total.
     */
    @Query("SELECT id, sum(size) as size, imageCo, name, date, day, week, healthyWater FROM water_type where day=(:day) group by imageCo")
    List<WaterTypeEntry> getWaterTypeEntryByDay(String day);

    @Query("SELECT * FROM water_type where day=(:day)")
    List<WaterTypeEntry> getWaterTypeEntryByDayReport(String day);

    @Insert
    void insertNewWater(WaterTypeEntry... waterTypeEntries);

    @Query("select * from water_type where id=(:id)")
    WaterTypeEntry getWaterTypeEntryById(int id);

    @Query("select * from water_type where day=(:day)")
    List<WaterTypeEntry> getAllDataWaterEntryByDay(String day);


    @Query("delete from water_type where id=(:id)")
    void deleteWaterType(int id);

    @Query("delete from water_type")
    void deleteAllWaterType();

    /**
     * The month argument is matched as a substring anywhere in the day text, through the
     * concatenation with percent wildcards.
     */
    @Query("select * from water_type where day LIKE '%' || :month || '%'")
    List<WaterTypeEntry> getWaterTypeEntryByMonth(String month);

    /**
     * Returns the row id of the inserted entry.
     */
    @Insert
    long insertWater(WaterTypeEntry waterTypeEntry);

    /**
     * Returns how many rows were deleted, which is 0 when no stored row matches the entry's key.
     */
    @Delete
    int deleteWater(WaterTypeEntry waterTypeEntry);

    /**
     * Only rows with healthyWater equal to 1 are summed, one result per distinct day. The
     * unhealthy query below takes healthyWater equal to 0, and getWaterByMonth applies no filter.
     */
    @Query("select day as day, sum(size) as sumWater from water_type where healthyWater= 1 and day LIKE '%' || :month || '%' group by day")
    List<SumWaterInDayEntry> getHealthyWaterByMonth(String month);

    @Query("select day as day, sum(size) as sumWater from water_type where healthyWater= 0 and day LIKE '%' || :month || '%' group by day")
    List<SumWaterInDayEntry> getUnhealthyWaterByMonth(String month);

    @Query("select day as day, sum(size) as sumWater from water_type where day LIKE '%' || :month || '%' group by day")
    List<SumWaterInDayEntry> getWaterByMonth(String month);

    /**
     * The same per-day sums as the monthly queries, additionally limited to rows whose week equals
     * the given number.
     */
    @Query("select day as day, sum(size) as sumWater from water_type where healthyWater= 1 and day LIKE '%' || :month || '%' and week=(:week) group by day")
    List<SumWaterInDayEntry> getHealthyWaterByWeek(String month, int week);

    @Query("select day as day, sum(size) as sumWater from water_type where healthyWater= 0 and day LIKE '%' || :month || '%' and week=(:week) group by day")
    List<SumWaterInDayEntry> getUnhealthyWaterByWeek(String month, int week);

    @Query("select day as day, sum(size) as sumWater from water_type where day LIKE '%' || :month || '%' and week=(:week) group by day")
    List<SumWaterInDayEntry> getWaterByWeek(String month, int week);

    /**
     * Has no group by, so it returns a single aggregate row that sums every entry stored for that
     * day.
     */
    @Query("select day as day, sum(size) as sumWater from water_type where day=(:day)")
    SumWaterInDayEntry getSumWaterInToDay(String day);
}
