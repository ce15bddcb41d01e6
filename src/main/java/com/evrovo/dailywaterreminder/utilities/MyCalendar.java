/*
 * Custom view that shows one month of the current year as a seven-column grid of DayModel cells,
 * marking the days that have water entries in the database. The constructor reads the month
 * attribute, builds the day list with one database query per day, flags today, and hands that same
 * list to MyCalendarAdapter. Taps come back from the adapter through onClick and go on to the
 * OnDayChose listener, while setDayPicked changes the selection in the shared list and then asks
 * the adapter to redraw.
 */
package com.evrovo.dailywaterreminder.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyCalendar extends LinearLayout implements MyCalendarAdapter.OnDayClick {
    private RecyclerView rcvCal;
    private TextView tvMonth;
    private int month;
    private MyCalendarAdapter adapter;
    private List<DayModel> lstDays;
    private OnDayChose mOnDayChose;
    private Date dayPicked;
    private DrinkWatterDatabase db;
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    /**
     * With the US locale this yyyyMMdd format turns a date into an eight-digit day key (four year,
     * two month and two day digits), which is the key passed to getWaterTypeEntryByDayReport.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private ImageView mImgBack;

    public MyCalendar(Context context) {
        super(context);
        lstDays = new ArrayList<>();
        init(context, null);
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        lstDays = new ArrayList<>();

        init(context, attrs);
    }

    public MyCalendar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lstDays = new ArrayList<>();

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.my_calendar, this);

        db = DrinkWatterDatabase.getInstance(context);

        TypedArray a = context.obtainStyledAttributes(attrs, com.google.samples.apps.sunflower.R.styleable.MyCalendar);
        // This is Calendar's zero-based month (0 is January). It is the current month when the
        // attribute is absent.
        month = a.getInt(0, Calendar.getInstance().get(Calendar.MONTH));
        a.recycle();
        tvMonth = findViewById(R.id.txt_month);
        rcvCal = findViewById(R.id.rcv_month);
        rcvCal.setLayoutManager(new GridLayoutManager(context, 7));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        Calendar currentCalendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
        tvMonth.setText(sdf.format(calendar.getTimeInMillis()).toUpperCase());

        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int cMonth = currentCalendar.get(Calendar.MONTH);

        // Both calendars come from the current time, so matching month numbers means the shown
        // month is the current one.
        if (month == cMonth) {
            tvMonth.setTextColor(context.getResources().getColor(R.color.colorBlue));
        } else {
            tvMonth.setTextColor(context.getResources().getColor(R.color.colorTextCalendar));
        }

        lstDays.addAll(addEvents(month));

        // Today is at index currentDay - 1 because the list holds day 1 at index 0; on the 15th,
        // for example, index 14 is flagged, and only when the shown month is the current month.
        for (int i = 0; i < lstDays.size(); i++) {
            if (currentDay - 1 == i) {
                if (month == cMonth) {
                    lstDays.get(i).setCurrentDay(true);
                }
            }
        }

        // The adapter receives the lstDays instance itself, so later changes from setDayPicked
        // show up after notifyDataSetChanged.
        adapter = new MyCalendarAdapter(lstDays, context, this);
        rcvCal.setAdapter(adapter);
    }

    @Override
    public void onClick(DayModel dayModel) {
        mOnDayChose.onChose(dayModel);
    }


    public interface OnDayChose {
        void onChose(DayModel day);
    }

    public void setmOnDayChose(OnDayChose mOnDayChose) {
        this.mOnDayChose = mOnDayChose;
    }

    /**
     * Builds one DayModel per day of the given month, labelled 1 up to the month's length, each
     * with a midnight Date and with hasEvent set when the DAO returns at least one entry for that
     * day's key.
     */
    private List<DayModel> addEvents(int month) {
        List<DayModel> lstEvents = new ArrayList<>();
        // The base date is day 1 of the current month, so setting MONTH below never rolls over
        // when the target month has fewer days.
        currentCalender.setTime(new Date());
        currentCalender.set(Calendar.DAY_OF_MONTH, 1);
        Date currentDate = currentCalender.getTime();
        Calendar cal = Calendar.getInstance();
        // start from day 1 so a shorter month doesn't roll over into the next one
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        int maxDay = cal.getActualMaximum(Calendar.DATE);
        boolean hasEvent = false;
        for (int i = 1; i <= maxDay; i++) {
            currentCalender.setTime(currentDate);
            if (month > -1) {
                currentCalender.set(Calendar.MONTH, month);
            }
            // Adding i - 1 days to day 1 lands on day i; i = 10 gives the tenth.
            currentCalender.add(Calendar.DATE, i - 1);
            // Clearing the time part makes every stored Date exactly midnight, and setDayPicked
            // depends on that for its equality check.
            setToMidnight(currentCalender);
            String dayIndex = simpleDateFormat.format(currentCalender.getTime());
            // This runs one database query per day, up to 31, on the thread that builds the view.
            List<WaterTypeEntry> lstEntries = db.waterTypeDao().getWaterTypeEntryByDayReport(dayIndex);
            if (lstEntries != null && lstEntries.size() > 0) {
                hasEvent = true;
            } else {
                hasEvent = false;
            }
            if (hasEvent) {
                lstEvents.add(new DayModel(String.valueOf(i), true, false, currentCalender.getTime()));
            } else {
                lstEvents.add(new DayModel(String.valueOf(i), false, false, currentCalender.getTime()));
            }

        }
        return lstEvents;
    }

    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Clears every selection, then selects the day whose Date equals dayPicked to the millisecond,
     * so the argument must be local midnight of that day; a date with a time part, or from another
     * month, selects nothing.
     */
    public void setDayPicked(Date dayPicked) {
        this.dayPicked = dayPicked;
        for (int i = 0; i < lstDays.size(); i++) {
            lstDays.get(i).setChose(false);
        }
        for (int i = 0; i < lstDays.size(); i++) {
            if (lstDays.get(i).getDate().equals(dayPicked)) {
                lstDays.get(i).setChose(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
