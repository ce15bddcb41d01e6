/*
 * Inserts drink rows on days 5, 6 and 12 of one month and checks each WaterTypeDao query against
 * sums worked out by hand. Day queries return totals per imageCo or the single rows. Month and
 * week queries return one total per day, optionally split by the healthy flag. A day with no
 * drinks sums to 0, and deletion reports how many rows it removed.
 */
package com.evrovo.dailywaterreminder.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evrovo.dailywaterreminder.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rows are built as AddDrinkDialog builds them: day "yyyyMMdd", week WEEK_OF_YEAR, imageCo the
 * drawable id text that PreMyAddWater uses.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterTypeDaoTest {

    /**
     * Three imageCo keys; the tests only need them to be distinct, with COFFEE the one stored as
     * unhealthy.
     */
    private static final String WATER = "2131165447";
    private static final String COFFEE = "2131165400";
    private static final String TEA = "2131165443";

    private WaterTypeDao dao;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        dao = DrinkWatterDatabase.getInstance(RuntimeEnvironment.getApplication()).waterTypeDao();
    }

    @Test
    public void dayRowsAreSummedPerImageCo() {
        add(200, WATER, true, 5);
        add(300, WATER, true, 5);
        add(150, COFFEE, false, 5);
        add(100, WATER, true, 6);

        Map<String, Integer> sizes = new HashMap<>();
        for (WaterTypeEntry e : dao.getWaterTypeEntryByDay("20240305")) {
            sizes.put(e.getImageCo(), e.getSize());
        }
        // Day 5 water sums to 200 + 300 = 500 and coffee stays 150 as its own row. The day 6 water
        // row is left out.
        Map<String, Integer> expected = new HashMap<>();
        expected.put(WATER, 500);
        expected.put(COFFEE, 150);
        assertEquals(expected, sizes);
    }

    @Test
    public void reportRowsAreTheDaysRowsOneByOne() {
        add(200, WATER, true, 5);
        add(300, WATER, true, 5);
        add(150, COFFEE, false, 5);
        add(100, WATER, true, 6);

        List<Integer> sizes = new ArrayList<>();
        for (WaterTypeEntry e : dao.getWaterTypeEntryByDayReport("20240305")) {
            assertEquals("20240305", e.getDay());
            assertEquals(!COFFEE.equals(e.getImageCo()), e.isHealthyWater());
            sizes.add(e.getSize());
        }
        // Sorted because the query's row order is not asserted. Three sizes show the two water
        // rows were not merged.
        Collections.sort(sizes);
        assertEquals(Arrays.asList(150, 200, 300), sizes);
    }

    @Test
    public void monthAndWeekSumsPerDayKeepHealthyAndUnhealthyApart() {
        add(200, WATER, true, 5);
        add(150, COFFEE, false, 5);
        add(250, TEA, true, 6);
        add(400, WATER, true, 12);
        add(50, COFFEE, false, 12);
        // Same day of the next month, so it must drop out of every query below, since they all
        // filter on the month key.
        WaterTypeEntry april = row(900, WATER, true, 5);
        april.setDay("20240405");
        dao.insertWater(april);
        // Built only to read day 5's week number; this row is never inserted.
        int week = row(0, WATER, true, 5).getWeek();

        // Month totals per day: day 5 is 200 + 150 = 350 and day 12 is 400 + 50 = 450. The
        // unhealthy list has no day 6 entry, because that day holds only healthy tea.
        assertEquals("{20240305=350, 20240306=250, 20240312=450}", sums(dao.getWaterByMonth("202403")));
        assertEquals("{20240305=200, 20240306=250, 20240312=400}", sums(dao.getHealthyWaterByMonth("202403")));
        assertEquals("{20240305=150, 20240312=50}", sums(dao.getUnhealthyWaterByMonth("202403")));
        // The week of day 5 takes in day 6 but not day 12, which is seven days later.
        assertEquals("{20240305=350, 20240306=250}", sums(dao.getWaterByWeek("202403", week)));
        assertEquals("{20240305=200, 20240306=250}", sums(dao.getHealthyWaterByWeek("202403", week)));
        assertEquals("{20240305=150}", sums(dao.getUnhealthyWaterByWeek("202403", week)));
    }

    @Test
    public void dayWithoutRowsSumsToZero() {
        add(200, WATER, true, 5);

        // A day without rows still returns one sum row, holding 0 rather than null.
        SumWaterInDayEntry sum = dao.getSumWaterInToDay("20240306");

        assertNotNull(sum);
        assertEquals(0, sum.getSumWater());
    }

    @Test
    public void insertedRowIsDeletedByItsEntry() {
        long id = dao.insertWater(row(200, WATER, true, 5));
        WaterTypeEntry stored = dao.getWaterTypeEntryById((int) id);
        assertEquals(Integer.valueOf(200), stored.getSize());

        // deleteWater returns the number of rows removed: 1 the first time, 0 once the row is
        // gone.
        assertEquals(1, dao.deleteWater(stored));
        assertNull(dao.getWaterTypeEntryById((int) id));
        assertEquals(0, dao.deleteWater(stored));
    }

    private void add(int size, String imageCo, boolean healthy, int dayOfMarch) {
        dao.insertWater(row(size, imageCo, healthy, dayOfMarch));
    }

    private static WaterTypeEntry row(int size, String imageCo, boolean healthy, int dayOfMarch) {
        Calendar calendar = Calendar.getInstance();
        // Sets the time to 9:00 on the given day. The day key and week number below both come from
        // these same millis.
        calendar.set(2024, Calendar.MARCH, dayOfMarch, 9, 0, 0);
        long date = calendar.getTimeInMillis();
        return new WaterTypeEntry(size, imageCo, "drink", date, new SimpleDateFormat("yyyyMMdd").format(date),
                calendar.get(Calendar.WEEK_OF_YEAR), healthy);
    }

    private static String sums(List<SumWaterInDayEntry> rows) {
        // A TreeMap orders entries by day key, so toString gives a fixed order whatever order the
        // query returns.
        Map<String, Integer> sums = new TreeMap<>();
        for (SumWaterInDayEntry row : rows) {
            sums.put(row.getDay(), row.getSumWater());
        }
        return sums.toString();
    }
}
