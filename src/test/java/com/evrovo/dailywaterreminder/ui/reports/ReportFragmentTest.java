/*
 * Robolectric tests for the report screen, where ReportFragment pages between day, week and month
 * fragments in a ViewPager, each drawing MPAndroidChart bar charts and the day page also a pie.
 * Drinks are written straight to the database with drink(), MainActivity is started and the report
 * tab opened, and the tests read chart data sets, axis labels, sums and level texts. Calendar
 * dialogs hold twelve month views, and a tapped day cell either moves the page there or, for a day
 * with no drinks, shows a toast. setUp pins the clock and shifts the default time zone so today's
 * week lies in one month, and the After method restores it.
 */
package com.evrovo.dailywaterreminder.ui.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.reports.day.DayFragment;
import com.evrovo.dailywaterreminder.ui.reports.month.MonthFragment;
import com.evrovo.dailywaterreminder.ui.reports.week.WeekFragment;
import com.evrovo.dailywaterreminder.utilities.MyCalendar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    /**
     * Indexed by Calendar.MONTH, so January (0) maps to my_cal_1 and December (11) to my_cal_12.
     */
    private static final int[] MONTH_VIEWS = {R.id.my_cal_1, R.id.my_cal_2, R.id.my_cal_3, R.id.my_cal_4,
            R.id.my_cal_5, R.id.my_cal_6, R.id.my_cal_7, R.id.my_cal_8, R.id.my_cal_9, R.id.my_cal_10,
            R.id.my_cal_11, R.id.my_cal_12};

    private DrinkWatterDatabase db;
    /**
     * Set when the report tab is opened; page() searches this fragment's children, so it works
     * only after that.
     */
    private Fragment reportFragment;
    private View report;
    /**
     * The real zone is kept so the After method can restore it for later tests.
     */
    private TimeZone realZone;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        // The app reads "now" from both java.util.Calendar and System.currentTimeMillis; under
        // Robolectric the latter runs on its own clock, so set it to the real time.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        // The week and month pages show the days of this week that are in this month: move "today"
        // (through the default time zone, which both clocks' dates go by) to the first day whose
        // whole week lies in one month, so that three days of it can hold drinks.
        realZone = TimeZone.getDefault();
        // shift counts days forward until the week holding today plus shift lies in one month.
        // With Sunday as the first day, if today is Monday the 30th of a 31-day month, shifts 0 to
        // 5 stay in the week that starts on the 29th, and shift 6 reaches Sunday the 5th, whose
        // week ends on the 11th.
        int shift = 0;
        while (true) {
            Calendar first = Calendar.getInstance();
            first.add(Calendar.DAY_OF_YEAR, shift);
            // Setting DAY_OF_WEEK to the first day of the week moves back to the start of the same
            // week, as the calendar's locale defines it.
            first.set(Calendar.DAY_OF_WEEK, first.getFirstDayOfWeek());
            Calendar last = (Calendar) first.clone();
            last.add(Calendar.DAY_OF_YEAR, 6);
            if (first.get(Calendar.MONTH) == last.get(Calendar.MONTH)) break;
            shift++;
        }
        // The zone's offset is the current one plus shift whole days, so dates read in the default
        // zone move shift days ahead while the time of day stays.
        TimeZone.setDefault(new SimpleTimeZone(realZone.getOffset(System.currentTimeMillis()) + shift * 86400000, "Shifted"));
        // The onboarded state is written and its database handle kept for drink() and the profile
        // changes.
        db = TestState.onboarded(RuntimeEnvironment.getApplication(), "Male", "70 Kg", "2000 ml");
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(realZone);
    }

    @Test
    public void reportPagesShowTheWeeksDrinksAndAWeekBarMovesTheDayPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Today first, then two more days of this week in this month (the week and month pages
        // show the current week and month).
        List<Calendar> days = new ArrayList<>();
        // Offset 0 always qualifies, so days.get(0) is today; earlier days are tried first, then
        // later ones. Since setUp put the whole week in one month, all seven days qualify and
        // three are always found.
        for (int offset = 0; offset > -7 && days.size() < 3; offset--) addIfThisWeek(days, offset);
        for (int offset = 1; offset < 7 && days.size() < 3; offset++) addIfThisWeek(days, offset);
        Calendar today = days.get(0), teaDay = days.get(1), beerDay = days.get(2);
        // Today gets two waters and a coffee, the tea day one tea and the beer day one beer; only
        // the coffee and the beer rows are unhealthy.
        drink(today, 8, 0, 1000, "2131165447", R.string.water, true);
        drink(today, 10, 30, 150, "2131165400", R.string.coffee, false);
        drink(today, 12, 15, 200, "2131165447", R.string.water, true);
        drink(teaDay, 9, 0, 400, "2131165443", R.string.tea, true);
        drink(beerDay, 20, 0, 330, "2131165376", R.string.beer, false);

        activity.findViewById(R.id.lnl_btn_naviga_report).performClick();
        idle();
        reportFragment = activity.getSupportFragmentManager().findFragmentByTag("ReportFragment");
        report = reportFragment.getView();
        ViewPager pager = report.findViewById(R.id.view_pager_report);
        // The pages are looked up by class among the report fragment's children, so their views
        // can be checked even while another page is showing.
        View day = page(DayFragment.class), week = page(WeekFragment.class), month = page(MonthFragment.class);

        // Day page: one bar per drink, coloured by healthy/unhealthy, a slice per drink type.
        BarChart dayChart = day.findViewById(R.id.day_fragment_chart);
        // One bar per drink in time order: 1000 at 08:00, 150 at 10:30 and 200 at 12:15.
        assertBars(dayChart, new float[][]{{1000}, {150}, {200}});
        assertEquals("08:00 10:30 12:15", labels(dayChart, 3));
        int good = color(R.color.colorGood), notGood = color(R.color.colorNotGood);
        BarDataSet dayBars = dayChart.getData().getDataSetByIndex(0);
        assertArrayEquals(new int[]{good, notGood, good}, new int[]{dayBars.getColor(0), dayBars.getColor(1), dayBars.getColor(2)});
        // The pie sums by name, 1000 + 200 = 1200 ml of water and 150 of coffee, with values
        // printed as floats.
        assertPie(day, "Water 1200.0 " + color(R.color.color_water) + ", Coffee 150.0 " + color(R.color.color_coffee));
        // The day sum 1350 counts every drink, while the healthy sum 1200 counts only the waters.
        assertEquals("1350", text(day, R.id.txt_day_fragment_sum));
        assertEquals("1200", text(day, R.id.txt_day_fragment_healthy_sum));
        // 1200 of 2000 is 60%; 150 ml of coffee is under every limit.
        assertEquals("Normal", text(day, R.id.txt_report_level));
        assertEquals(string(R.string.notice_average_level), text(day, R.id.txt_report_healthy_water));
        assertEquals(string(R.string.notice_level_1), text(day, R.id.txt_report_no_healthy_water));

        // Week and month pages: one stacked healthy/unhealthy bar per day, in day order.
        List<Calendar> sorted = new ArrayList<>(days);
        // Calendars compare by time, so sorted holds the three days in date order; the identity
        // checks below still work because both lists hold the same objects.
        Collections.sort(sorted);
        float[][] stacks = new float[3][];
        StringBuilder weekDays = new StringBuilder(), monthDays = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            Calendar c = sorted.get(i);
            // Each stack is healthy then unhealthy: today 1200 and 150, the tea day 400 and 0, the
            // beer day 0 and 330.
            stacks[i] = c == today ? new float[]{1200, 150} : c == teaDay ? new float[]{400, 0} : new float[]{0, 330};
            weekDays.append(i == 0 ? "" : " ").append(new SimpleDateFormat("EEE").format(c.getTime()));
            monthDays.append(i == 0 ? "" : " ").append(new SimpleDateFormat("dd").format(c.getTime()));
        }
        report.findViewById(R.id.txt_fragment_report_week).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        BarChart weekChart = week.findViewById(R.id.week_fragment_chart);
        assertBars(weekChart, stacks);
        assertEquals(weekDays.toString(), labels(weekChart, 3));
        // The week sum 1600 is the healthy 1200 + 400; the 150 of coffee and 330 of beer are left
        // out, unlike the day page's 1350.
        assertEquals("1600", text(week, R.id.txt_week_fragment_sum));

        report.findViewById(R.id.txt_fragment_report_month).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        BarChart monthChart = month.findViewById(R.id.month_fragment_chart);
        assertBars(monthChart, stacks);
        assertEquals(monthDays.toString(), labels(monthChart, 3));
        assertEquals("1600", text(month, R.id.txt_month_fragment_sum));

        // A tap on the tea day's week bar shows its marker and moves the day page there.
        report.findViewById(R.id.txt_fragment_report_week).performClick();
        idle();
        // The tea day's bar index is its place among the sorted days, matching the x index the
        // week chart gives it.
        tapBar(weekChart, sorted.indexOf(teaDay));
        View marker = weekChart.getMarker();
        // The marker's date uses US month names, so the expected text is formatted with Locale.US.
        assertEquals(new SimpleDateFormat("MMM dd yyyy", Locale.US).format(teaDay.getTime()), text(marker, R.id.txt_calendar));
        assertEquals("400ml", text(marker, R.id.txt_healthy_water));
        assertEquals("0ml", text(marker, R.id.txt_not_healthy_water));
        report.findViewById(R.id.txt_fragment_report_day).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        String teaDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(teaDay.getTime());
        assertEquals(teaDate, text(day, R.id.txt_day_fragment_day_top));
        assertEquals(teaDate, text(day, R.id.txt_day_fragment_date));
        assertTrue(day.findViewById(R.id.img_day_fragment_next).isEnabled());
        assertBars(dayChart, new float[][]{{400}});
        assertPie(day, "Tea 400.0 " + color(R.color.color_tea));
        // 400 of the 2000 ml goal is 20%, which is shown as Low.
        assertEquals("Low", text(day, R.id.txt_report_level));

        // In the calendar, a day of this month with no drinks is refused and the day stays.
        day.findViewById(R.id.txt_day_fragment_day_top).performClick();
        idle();
        Dialog calendar = ShadowDialog.getLatestDialog();
        RecyclerView cells = calendar.findViewById(MONTH_VIEWS[today.get(Calendar.MONTH)]).findViewById(R.id.rcv_month);
        // empty is the smallest day number with no drink; the three drink days can push it up to 4
        // at most.
        int empty = 1;
        while (empty == today.get(Calendar.DAY_OF_MONTH) || empty == teaDay.get(Calendar.DAY_OF_MONTH)
                || empty == beerDay.get(Calendar.DAY_OF_MONTH)) {
            empty++;
        }
        // Cells start with day 1 at position 0, so day n sits at position n - 1, as the text check
        // confirms.
        View cell = cells.findViewHolderForAdapterPosition(empty - 1).itemView;
        assertEquals(String.valueOf(empty), text(cell, R.id.txt_item_day));
        cell.performClick();
        idle();
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        assertTrue(calendar.isShowing());
        // The refused tap leaves the day page on the tea day with its single bar.
        assertEquals(teaDate, text(day, R.id.txt_day_fragment_day_top));
        assertBars(dayChart, new float[][]{{400}});
    }

    @Test
    public void aWeekPickedInTheCalendarHeadsTheWeekPage() {
        // A day one week back, or ahead where that is another year (the calendar shows this year).
        Calendar picked = Calendar.getInstance();
        // Seven days back, and if that left the year fourteen forward, gives a day one week before
        // or after today within this year.
        picked.add(Calendar.DAY_OF_YEAR, -7);
        if (picked.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) picked.add(Calendar.DAY_OF_YEAR, 14);
        drink(picked, 9, 0, 500, "2131165447", R.string.water, true);
        View week = openReportPage(R.id.txt_fragment_report_week, WeekFragment.class);

        week.findViewById(R.id.txt_week_fragment_week_top).performClick();
        idle();
        RecyclerView cells = ShadowDialog.getLatestDialog().findViewById(MONTH_VIEWS[picked.get(Calendar.MONTH)]).findViewById(R.id.rcv_month);
        // The calendar's window gives a day cell the width of its two-digit circle.
        TestState.assertShownWhole(cells.findViewHolderForAdapterPosition(9).itemView);
        cells.findViewHolderForAdapterPosition(picked.get(Calendar.DAY_OF_MONTH) - 1).itemView.performClick();
        idle();

        // The week page then holds the picked week, whose one water drink is a single bar of 500
        // healthy and 0 unhealthy.
        assertBars((BarChart) week.findViewById(R.id.week_fragment_chart), new float[][]{{500, 0}});
        assertEquals(weekLabel(picked), text(week, R.id.txt_week_fragment_week_top));
    }

    @Test
    public void backFromTheYearsFirstWeekShowsLastYearsWeek() {
        Calendar first = Calendar.getInstance();
        // Day 1 of the year, so the pick below puts the week page on the year's first week.
        first.set(Calendar.DAY_OF_YEAR, 1);
        drink(first, 9, 0, 500, "2131165447", R.string.water, true);
        View week = openReportPage(R.id.txt_fragment_report_week, WeekFragment.class);
        pickInCalendar(week, R.id.txt_week_fragment_week_top, first);
        week.findViewById(R.id.img_week_fragment_back).performClick();
        idle();
        // Seven days before January 1st is late December of last year; both week labels must show
        // that week.
        first.add(Calendar.DAY_OF_YEAR, -7);
        assertEquals(weekLabel(first), text(week, R.id.txt_week_fragment_week_top));
        assertEquals(weekLabel(first), text(week, R.id.txt_week_fragment_week));
    }

    @Test
    public void anOuncesGoalIsMetInMlOnTheWeekAndMonthPages() {
        db.profileDao().deleteProfile();
        // The profile is replaced with a 60 oz goal, while drink sizes stay in millilitres.
        db.profileDao().insertProfile(new ProfileEntry("Male", "70 Kg", "06:00 am", "11:00 pm", "60 oz", "Sedentary", "Temperate"));
        drink(Calendar.getInstance(), 9, 0, 1200, "2131165447", R.string.water, true);
        // 1200 ml is 40 oz, 66% of the goal.
        View week = openReportPage(R.id.txt_fragment_report_week, WeekFragment.class);
        assertEquals("Normal", text(week, R.id.txt_report_level));
        assertEquals("Normal", text(page(MonthFragment.class), R.id.txt_report_level));
    }

    @Test
    public void aMonthCalendarWithoutItsMonthShowsThisMonth() {
        // Built with only a context and no month given.
        MyCalendar month = new MyCalendar(RuntimeEnvironment.getApplication());
        Calendar today = Calendar.getInstance();
        TextView name = month.findViewById(R.id.txt_month);
        assertEquals(new SimpleDateFormat("MMM").format(today.getTime()).toUpperCase(), name.getText().toString());
        // The colour that marks the current month, whose today cell is marked too.
        assertEquals(color(R.color.colorBlue), name.getCurrentTextColor());
        // The month has one cell per day, getActualMaximum giving 28 to 31.
        assertEquals(today.getActualMaximum(Calendar.DATE), ((RecyclerView) month.findViewById(R.id.rcv_month)).getAdapter().getItemCount());
    }

    @Test
    public void aDayPickedInTheCalendarShowsItsMonthOnTheMonthPage() {
        // A day of last month, or of next month in January (the calendar shows this year), and a
        // day of this month outside today's week.
        Calendar today = Calendar.getInstance(), other = Calendar.getInstance(), inWeek = Calendar.getInstance();
        // In January one month back is December of last year, so adding two months gives February
        // instead.
        other.add(Calendar.MONTH, -1);
        if (other.get(Calendar.YEAR) != today.get(Calendar.YEAR)) other.add(Calendar.MONTH, 2);
        // inWeek starts on the 1st and moves forward day by day until it leaves today's week;
        // since today's week lies inside one month, it stops within the first eight days.
        inWeek.set(Calendar.DAY_OF_MONTH, 1);
        while (inWeek.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR)) inWeek.add(Calendar.DAY_OF_YEAR, 1);
        drink(other, 9, 0, 700, "2131165447", R.string.water, true);
        drink(today, 9, 0, 500, "2131165447", R.string.water, true);
        drink(inWeek, 9, 0, 300, "2131165447", R.string.water, true);
        View month = openReportPage(R.id.txt_fragment_report_month, MonthFragment.class);
        SimpleDateFormat monthName = new SimpleDateFormat("MMM yyyy");

        // Picking a day of the other month turns the page to that month, with its one 700 ml drink
        // as the whole sum and a single bar.
        pickInCalendar(month, R.id.txt_month_fragment_month_top, other);
        assertEquals(monthName.format(other.getTime()), text(month, R.id.txt_month_fragment_month_top));
        assertEquals(monthName.format(other.getTime()), text(month, R.id.txt_month_fragment_month));
        assertEquals("700", text(month, R.id.txt_month_fragment_sum));
        assertBars((BarChart) month.findViewById(R.id.month_fragment_chart), new float[][]{{700, 0}});
        assertTrue(month.findViewById(R.id.img_month_fragment_next).isEnabled());
        month.findViewById(R.id.img_month_fragment_back).performClick();
        idle();
        // Back goes one month earlier still; only the heading is checked there.
        other.add(Calendar.MONTH, -1);
        assertEquals(monthName.format(other.getTime()), text(month, R.id.txt_month_fragment_month_top));

        // Picking today shows the whole month, not today's week.
        pickInCalendar(month, R.id.txt_month_fragment_month_top, today);
        assertEquals(monthName.format(today.getTime()), text(month, R.id.txt_month_fragment_month_top));
        // 800 is 500 today plus 300 on inWeek; the bars follow date order, so which comes first
        // depends on whether inWeek falls before today.
        assertEquals("800", text(month, R.id.txt_month_fragment_sum));
        float[] fromToday = {500, 0}, fromInWeek = {300, 0};
        assertBars((BarChart) month.findViewById(R.id.month_fragment_chart),
                inWeek.before(today) ? new float[][]{fromInWeek, fromToday} : new float[][]{fromToday, fromInWeek});
        // Next is disabled while the current month is shown.
        assertTrue(!month.findViewById(R.id.img_month_fragment_next).isEnabled());
    }

    /** Opens the report from a started MainActivity and turns to the page that tab shows. */
    private View openReportPage(int tab, Class<? extends Fragment> type) {
        // Each call builds a new MainActivity and replaces reportFragment, so page() then searches
        // this activity's report.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.lnl_btn_naviga_report).performClick();
        idle();
        reportFragment = activity.getSupportFragmentManager().findFragmentByTag("ReportFragment");
        reportFragment.getView().findViewById(tab).performClick();
        idle();
        return page(type);
    }

    private static void pickInCalendar(View page, int top, Calendar day) {
        page.findViewById(top).performClick();
        idle();
        Dialog calendar = ShadowDialog.getLatestDialog();
        RecyclerView cells = calendar.findViewById(MONTH_VIEWS[day.get(Calendar.MONTH)]).findViewById(R.id.rcv_month);
        cells.findViewHolderForAdapterPosition(day.get(Calendar.DAY_OF_MONTH) - 1).itemView.performClick();
        idle();
        // A day with drinks closes the calendar; a day without any leaves it open, as the first
        // test shows.
        assertTrue(!calendar.isShowing());
    }

    /** The week page's label for the week (Sunday to Saturday) that holds day. */
    private static String weekLabel(Calendar day) {
        // Works on a clone so the caller's calendar is unchanged; setting Sunday moves to the
        // Sunday of that calendar's week.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        SimpleDateFormat f = new SimpleDateFormat("MMM dd");
        String first = f.format(c.getTime());
        // Sunday plus six days is the Saturday, giving a label of the form "MMM dd - MMM dd".
        c.add(Calendar.DAY_OF_YEAR, 6);
        return first + " - " + f.format(c.getTime());
    }

    /** Adds today plus offset days when that day is in this week and this month. */
    private static void addIfThisWeek(List<Calendar> days, int offset) {
        Calendar today = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        // Both the week of year and the month must match today's for the day to be added.
        if (c.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR) && c.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            days.add(c);
        }
    }

    /** Inserts a drink row as the add-drink dialog writes it, at the given time of that day. */
    private void drink(Calendar day, int hour, int minute, int size, String imageCo, int name, boolean healthy) {
        // Only hour and minute are set on a copy; seconds and milliseconds stay as the given
        // calendar had them, and the caller's calendar is left unchanged.
        Calendar at = (Calendar) day.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        // The row keeps the time in millis, the yyyyMMdd day key and the week of year, all taken
        // from the same instant in the default zone.
        db.waterTypeDao().insertWater(new WaterTypeEntry(size, imageCo, string(name), at.getTimeInMillis(),
                new SimpleDateFormat("yyyyMMdd").format(at.getTime()), at.get(Calendar.WEEK_OF_YEAR), healthy));
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment f : reportFragment.getChildFragmentManager().getFragments()) {
            // The first child fragment of the given type wins and its view is returned; a missing
            // page fails the test.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    private static void assertBars(BarChart chart, float[][] expected) {
        // The chart must also be visible, not only hold data.
        assertEquals(View.VISIBLE, chart.getVisibility());
        BarDataSet set = chart.getData().getDataSetByIndex(0);
        assertEquals(expected.length, set.getEntryCount());
        for (int i = 0; i < expected.length; i++) {
            BarEntry e = set.getEntryForIndex(i);
            // Bars must sit at x 0, 1, 2 and so on, in order.
            assertEquals(i, e.getX(), 0);
            // Stacked entries carry getYVals while plain bars have none, so a plain bar's single Y
            // is wrapped to compare it the same way.
            assertArrayEquals("bar " + i, expected[i], e.getYVals() == null ? new float[]{e.getY()} : e.getYVals(), 0);
        }
    }

    private static String labels(BarChart chart, int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each label is what the axis formatter gives for x index i.
            s.append(i == 0 ? "" : " ").append(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()));
        }
        return s.toString();
    }

    private static void assertPie(View day, String expected) {
        PieDataSet set = ((PieChart) day.findViewById(R.id.day_fragment_pie_chart)).getData().getDataSetByIndex(0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Each entry is printed as label, value and colour, joined by ", ", so the whole pie
            // is compared as one string.
            s.append(i == 0 ? "" : ", ").append(set.getEntryForIndex(i).getLabel()).append(' ')
                    .append(set.getEntryForIndex(i).getValue()).append(' ').append(set.getColor(i));
        }
        assertEquals(expected, s.toString());
    }

    /** A finger lifted over bar index (the chart always spreads ten bar slots over its width). */
    private static void tapBar(BarChart chart, int index) {
        // A tenth of the width inside the padding; with a 1000 px content width and no padding,
        // index 1 is tapped at x 150.
        float slot = (chart.getWidth() - chart.getPaddingLeft() - chart.getPaddingRight()) / 10f;
        // A zero slot would mean the chart has not been laid out.
        assertTrue(slot > 0);
        // The lifted finger alone, at half the chart's height, is enough to select the bar, as the
        // marker check after the tap shows.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.getPaddingLeft() + (index + 0.5f) * slot, chart.getHeight() / 2f, 0);
        chart.dispatchTouchEvent(up);
        // recycle hands the event back to the pool once it has been dispatched.
        up.recycle();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int color(int id) {
        // ContextCompat resolves the colour resource to the ARGB int that the chart data sets
        // report.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
