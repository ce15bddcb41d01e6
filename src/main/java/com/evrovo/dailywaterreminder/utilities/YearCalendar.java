/*
 * A compound view that inflates a twelve-month layout, shows the current year as a heading and
 * scrolls to the current month once laid out. Each MyCalendar child reports a picked day to this
 * view, which forwards it, along with back-button taps, to the single OnYearCalendar listener.
 * setDayChose goes the other way, routing a date to the month view whose index matches the date's
 * month. The listener must be set through setmOnYearCalendar before the user can tap, because both
 * handlers call it without a null check.
 */
package com.evrovo.dailywaterreminder.utilities;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class YearCalendar extends LinearLayout implements MyCalendar.OnDayChose {
    private ImageView imgback;
    /**
     * Numbered one to twelve, with month1 as January. getCurrentFocusMonth and setDayChose both
     * map the 0-based Calendar.MONTH onto these fields.
     */
    private MyCalendar month1, month2, month3, month4, month5, month6, month7, month8, month9, month10, month11, month12;
    private TextView tvYear;
    private NestedScrollView scrollView;
    private Date dayChose;
    /**
     * Fixed to Locale.US so the year heading does not vary with the device locale.
     */
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
    private OnYearCalendar mOnYearCalendar;

    public YearCalendar(Context context) {
        super(context);
        init(context, null);
    }

    public YearCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YearCalendar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors. The layout must contain every id looked up here, because
     * each month view is dereferenced at once to register this view as its listener.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.my_year_calendar, this);
        imgback = findViewById(R.id.img_back);
        month1 = findViewById(R.id.my_cal_1);
        month2 = findViewById(R.id.my_cal_2);
        month3 = findViewById(R.id.my_cal_3);
        month4 = findViewById(R.id.my_cal_4);
        month5 = findViewById(R.id.my_cal_5);
        month6 = findViewById(R.id.my_cal_6);
        month7 = findViewById(R.id.my_cal_7);
        month8 = findViewById(R.id.my_cal_8);
        month9 = findViewById(R.id.my_cal_9);
        month10 = findViewById(R.id.my_cal_10);
        month11 = findViewById(R.id.my_cal_11);
        month12 = findViewById(R.id.my_cal_12);
        tvYear = findViewById(R.id.txt_year);
        month1.setmOnDayChose(this);
        month2.setmOnDayChose(this);
        month3.setmOnDayChose(this);
        month4.setmOnDayChose(this);
        month5.setmOnDayChose(this);
        month6.setmOnDayChose(this);
        month7.setmOnDayChose(this);
        month8.setmOnDayChose(this);
        month9.setmOnDayChose(this);
        month10.setmOnDayChose(this);
        month11.setmOnDayChose(this);
        month12.setmOnDayChose(this);
        scrollView = findViewById(R.id.scrollview);
        tvYear.setText(yearFormat.format(System.currentTimeMillis()).toUpperCase());
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnYearCalendar.onBack();
            }
        });

        // scroll so that the current month is in view
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Because this runs from post, layout has happened and getTop is valid. The target
                // is the month's grandparent top plus the month's own top, so it depends on the
                // nesting in my_year_calendar. Example: a grandparent at 900 px with the month at
                // 150 px inside it scrolls to 1050.
                int y = ((View) getCurrentFocusMonth().getParent().getParent()).getTop() + getCurrentFocusMonth().getTop();
                scrollView.smoothScrollTo(0, y);
            }
        });
    }

    @Override
    public void onChose(DayModel dayModel) {
        // Forwards each day picked in any month view to the listener unchanged.
        mOnYearCalendar.onDayClicked(dayModel);
    }

    public void setmOnYearCalendar(OnYearCalendar onYearCalendar) {
        this.mOnYearCalendar = onYearCalendar;
    }

    public interface OnYearCalendar {
        void onDayClicked(DayModel day);

        void onBack();
    }

    /**
     * Uses today's month in the default time zone. Calendar.MONTH is 0 for January, which is why
     * case 0 returns month1.
     */
    private MyCalendar getCurrentFocusMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        switch (month) {
            case 0:
                return month1;
            case 1:
                return month2;
            case 2:
                return month3;
            case 3:
                return month4;
            case 4:
                return month5;
            case 5:
                return month6;
            case 6:
                return month7;
            case 7:
                return month8;
            case 8:
                return month9;
            case 9:
                return month10;
            case 10:
                return month11;
            case 11:
                return month12;
            default:
                return month1;
        }
    }

    /**
     * The date must not be null, since Calendar.setTime dereferences it. Only the month is read,
     * so a date from another year is still marked in the month view with the same index.
     */
    public void setDayChose(Date dayChose) {
        this.dayChose = dayChose;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayChose);
        int month = calendar.get(Calendar.MONTH);
        switch (month) {
            case 0:
                month1.setDayPicked(dayChose);
                break;
            case 1:
                month2.setDayPicked(dayChose);
                break;
            case 2:
                month3.setDayPicked(dayChose);
                break;
            case 3:
                month4.setDayPicked(dayChose);
                break;
            case 4:
                month5.setDayPicked(dayChose);
                break;
            case 5:
                month6.setDayPicked(dayChose);
                break;
            case 6:
                month7.setDayPicked(dayChose);
                break;
            case 7:
                month8.setDayPicked(dayChose);
                break;
            case 8:
                month9.setDayPicked(dayChose);
                break;
            case 9:
                month10.setDayPicked(dayChose);
                break;
            case 10:
                month11.setDayPicked(dayChose);
                break;
            case 11:
                month12.setDayPicked(dayChose);
                break;
        }
    }
}
