/*
 * Renders one month of water intake. Each time the shown month changes, three per-day sum lists
 * for that yyyyMM key are read from the database; setBarChar lines them up by day and fills a
 * stacked bar chart, the total and the report texts, and changeDate turns the next arrow off at
 * the current month. The calendar field holds the shown month: back and next shift it by one
 * month, and the dialog sets it to a picked day only when that day's week query returns rows.
 * onCreateView must run before onViewCreated, since it loads the goal and unit that the chart step
 * reads.
 */
package com.evrovo.dailywaterreminder.ui.reports.month;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.AdsClass;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.SumWaterInDayEntry;
import com.evrovo.dailywaterreminder.ui.reports.model.MyMarkerView;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;
import com.evrovo.dailywaterreminder.utilities.Constant;
import com.evrovo.dailywaterreminder.utilities.DayModel;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.Util;
import com.evrovo.dailywaterreminder.utilities.YearCalendar;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one month of intake as stacked daily bars (healthy below, unhealthy above) with a summary
 * text, starting at the current month. Picking a day in the calendar dialog loads that day's month
 * the way back and next do.
 */
public class MonthFragment extends Fragment {

    /**
     * Month-and-year label for both month texts; unlike monthFormat and dayFormat it uses the
     * device's default locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy");
    /**
     * Parses the yyyyMMdd day keys of the entries into dates so they can be turned into x-axis day
     * labels.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    /**
     * Builds the yyyyMM key passed to every month query and compared in changeDate; Locale.US
     * keeps the digits ASCII on any device locale.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.US);

    /**
     * Shown month, shared by the arrows, the dialog and changeDate; it starts at now, and the
     * queries use only its year and month.
     */
    private Calendar calendar = Calendar.getInstance();
    private ProfileEntry profileEntry;
    /**
     * Numeric part of the profile goal, in the profile's unit, for example 2000 from a goal text
     * of "2000 ml".
     */
    private int intakeGoal;
    /**
     * Second word of the goal text; compared with the ml string to choose between raw sums and
     * sums divided by 30.
     */
    private String unit;
    /**
     * Divisor that turns the ml sum into the shown figure when the unit is not ml.
     */
    private int mlPerOz = 30;
    private DecimalFormat decimalFormat = new DecimalFormat("#0");
    private DrinkWatterDatabase db;
    @BindView(R.id.img_month_fragment_back)
    GPSImageView imgMonthFragmentBack;
    @BindView(R.id.txt_month_fragment_month_top)
    TextView txtMonthFragmentMonthTop;
    @BindView(R.id.img_month_fragment_next)
    GPSImageView imgMonthFragmentNext;
    @BindView(R.id.month_fragment_chart)
    BarChart mChart;
    @BindView(R.id.txt_month_fragment_sum)
    TextView txtMonthFragmentSum;
    @BindView(R.id.txt_month_fragment_unit)
    TextView txtMonthFragmentUnit;
    @BindView(R.id.txt_month_fragment_month)
    TextView txtMonthFragmentMonth;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.img_not_good)
    ImageView imgNotGood;
    @BindView(R.id.txt_report_level)
    TextView tvReportLevel;
    @BindView(R.id.txt_report_healthy_water)
    TextView tvReportHealthyWater;
    @BindView(R.id.txt_report_no_healthy_water)
    TextView tvReportNoHealthytLevel;
    @BindView(R.id.ll_report_month)
    LinearLayout llReportMonth;
    @BindString(R.string.no_data)
    String noData;
    @BindString(R.string.ml)
    String ml;

    private View view;
    /**
     * Last day picked in the dialog, preselected when the dialog opens again; it is set only when
     * that day's week had data.
     */
    private Date dayChose;

    /**
     * Banner container, found by id instead of bound; onViewCreated shows or hides it.
     */
    RelativeLayout rlAds;

    /**
     * Banner from the most recent load; it follows the fragment's resume, pause and destroy.
     */
    AdView adView;

    public MonthFragment() {
    }


    public static MonthFragment newInstance() {
        return new MonthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_month, container, false);
        ButterKnife.bind(this, view);
        db = DrinkWatterDatabase.getInstance(getContext());
        // Uses the first stored profile; an empty profile table makes get(0) throw.
        profileEntry = db.profileDao().getProfiles().get(0);
        // The goal text must be "number unit": a non-numeric first word throws
        // NumberFormatException, and text without a space makes the [1] on the next line throw.
        intakeGoal = Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]);
        unit = profileEntry.getIntakeGoal().split(" ")[1];

        rlAds = view.findViewById(R.id.rlAds);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(adView != null){
            adView.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtMonthFragmentUnit.setText(unit);
        String date = monthFormat.format(calendar.getTime());
        // Same three queries and label updates as setNextBarChart, except that an empty month
        // shows no toast on first display.
        List<SumWaterInDayEntry> waterInDayEntries = db.waterTypeDao().getWaterByMonth(date);
        List<SumWaterInDayEntry> healthyWaterInMonthEntries = db.waterTypeDao().getHealthyWaterByMonth(date);
        List<SumWaterInDayEntry> unHealthyWaterInMonthEntries = db.waterTypeDao().getUnhealthyWaterByMonth(date);
        txtMonthFragmentMonthTop.setText(simpleDateFormat.format(calendar.getTime()));
        txtMonthFragmentMonth.setText(simpleDateFormat.format(calendar.getTime()));
        setBarChar(waterInDayEntries, healthyWaterInMonthEntries, unHealthyWaterInMonthEntries);
        // Turns next off when the shown month is the current one, so the first view cannot step
        // past now.
        changeDate();

        // A banner loaded for an earlier view of this fragment is released before its successor.
        if (adView != null) {
            adView.destroy();
        }
        // A null flag is handled like NO_PAYMENT and shows the banner; only another stored value
        // hides it.
        String pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY,getContext());
        if (pay != null) {
            if (pay.equals("NO_PAYMENT")) {
                rlAds.setVisibility(View.VISIBLE);
                adView = AdsClass.Companion.loadAdmobBannerTo(getContext(),rlAds,"YOUR_AD_UNIT_ID",AdSize.BANNER);
            } else {
                rlAds.setVisibility(View.GONE);
            }
        } else {
            rlAds.setVisibility(View.VISIBLE);
            adView = AdsClass.Companion.loadAdmobBannerTo(getContext(),rlAds,"YOUR_AD_UNIT_ID",AdSize.BANNER);
        }

    }

    @OnClick({R.id.img_month_fragment_back, R.id.img_month_fragment_next, R.id.txt_month_fragment_month_top})
    public void onViewClicked(View view) {
        Util.removeDoubleClick(view);
        switch (view.getId()) {
            case R.id.img_month_fragment_back:
                // Calendar.add carries into the year, so back from January gives December of the
                // previous year.
                calendar.add(Calendar.MONTH, -1);
                setNextBarChart(calendar);
                break;
            case R.id.txt_month_fragment_month_top:
                openCalendar();
                break;
            case R.id.img_month_fragment_next:
                // Reached only while changeDate has left next enabled, that is, while the shown
                // month is not the current one.
                calendar.add(Calendar.MONTH, 1);
                setNextBarChart(calendar);
                break;
        }
    }

    /**
     * Builds the year-calendar dialog; outside touches do not close it, so it closes only through
     * back or a picked day that has data.
     */
    private void openCalendar() {
        final Dialog mdatePicker = new Dialog(getActivity(), R.style.Theme_Dialog);
        mdatePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mdatePicker.setContentView(R.layout.dialog_my_calendar);
        mdatePicker.setCanceledOnTouchOutside(false);
        // This local shadows the calendar field; the callback below reaches the field through
        // MonthFragment.this.
        YearCalendar calendar = mdatePicker.findViewById(R.id.year_calendar);
        if (dayChose != null) {
            calendar.setDayChose(dayChose);
        }
        calendar.setmOnYearCalendar(new YearCalendar.OnYearCalendar() {
            @Override
            public void onBack() {
                mdatePicker.dismiss();
            }

            @Override
            public void onDayClicked(DayModel dayModel) {
                // A fresh Calendar, so the shown month stays as it is unless the data check below
                // passes.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dayModel.getDate());

                // Queries the picked day's week within its month; an empty result shows a toast,
                // keeps the dialog open and leaves dayChose and the shown month unchanged.
                List<SumWaterInDayEntry> selectWaterInWeek = db.waterTypeDao()
                        .getWaterByWeek(monthFormat.format(calendar.getTime()), calendar.get(Calendar.WEEK_OF_YEAR));

                if (selectWaterInWeek.size() == 0) {
                    Toast.makeText(getContext(), noData, Toast.LENGTH_SHORT).show();
                } else {
                    dayChose = dayModel.getDate();
                    // Any day of a month selects that whole month, because the month queries use
                    // only the yyyyMM key.
                    MonthFragment.this.calendar.setTime(dayModel.getDate());
                    setNextBarChart(MonthFragment.this.calendar);
                    mdatePicker.dismiss();

                }

            }
        });
        mdatePicker.show();

    }

    /**
     * Reloads the chart and both month labels for the given calendar; callers pass the calendar
     * field after changing it. An empty month shows a toast and still reaches setBarChar, which
     * hides the chart.
     */
    private void setNextBarChart(Calendar calendar) {
        List<SumWaterInDayEntry> waterInDayEntries = db.waterTypeDao().getWaterByMonth(monthFormat.format(calendar.getTime()));
        List<SumWaterInDayEntry> healthyWaterInMonthEntries = db.waterTypeDao().getHealthyWaterByMonth(monthFormat.format(calendar.getTime()));
        List<SumWaterInDayEntry> unHealthyWaterInMonthEntries = db.waterTypeDao().getUnhealthyWaterByMonth(monthFormat.format(calendar.getTime()));
        if (waterInDayEntries.size() == 0) {
            Toast.makeText(getContext(), noData, Toast.LENGTH_SHORT).show();
        }

        setBarChar(waterInDayEntries, healthyWaterInMonthEntries, unHealthyWaterInMonthEntries);
        txtMonthFragmentMonthTop.setText(simpleDateFormat.format(calendar.getTime()));
        txtMonthFragmentMonth.setText(simpleDateFormat.format(calendar.getTime()));
        changeDate();
    }

    private void showValuable() {
    }

    /**
     * Inserts nulls into the healthy and unhealthy lists at the days they lack, so the caller's
     * lists are changed. Bars pair the i-th item of each list, which is the same day.
     */
    private void setBarChar(List<SumWaterInDayEntry> waterList,
                            List<SumWaterInDayEntry> healthyWaterList,
                            List<SumWaterInDayEntry> unhealthyWaterList) {

        // The chart is shown only when the month has at least one day of intake.
        if (waterList.size() != 0) {
            mChart.setVisibility(View.VISIBLE);
        } else {
            mChart.setVisibility(View.GONE);
        }
        final List<BarEntry> entries = new ArrayList<>();

        final ArrayList<String> xLabel = new ArrayList<>();
        // A day key that fails to parse adds no label, so xLabel can be shorter than waterList.
        for (int i = 0; i < waterList.size(); i++) {
            SumWaterInDayEntry item = waterList.get(i);

            try {

                Date day = format.parse(item.getDay());
                xLabel.add(dayFormat.format(day));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // These hold sums over the whole period.
        int totalHealthy = 0;
        int totalUnhealthy = 0;

        for (SumWaterInDayEntry item : healthyWaterList) {
            totalHealthy += item.getSumWater();
        }
        for (SumWaterInDayEntry item : unhealthyWaterList) {
            totalUnhealthy += item.getSumWater();
        }

        if (xLabel.size() != 0) {
            mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Labels wrap by index modulo their count; with 3 labels, value 4 shows the
                    // second label. With no labels the previous formatter is kept.
                    return xLabel.get((int) value % xLabel.size());
                }
            });
        }

        // pad the shorter lists with nulls at the days they lack so they line up with waterList
        for (int i = 0; i < waterList.size(); i++) {
            // All three lists must be in the same day order. Example: water days [01,02,03],
            // healthy [01,03]; at i=1, 03 differs from 02, so null goes in, giving [01,null,03];
            // at i=2 the days match. Afterwards each list is at least as long as waterList.
            if (i >= healthyWaterList.size() || !healthyWaterList.get(i).getDay().equals(waterList.get(i).getDay())) {
                healthyWaterList.add(i, null);
            }
            if (i >= unhealthyWaterList.size() || !unhealthyWaterList.get(i).getDay().equals(waterList.get(i).getDay())) {
                unhealthyWaterList.add(i, null);
            }
        }

        // The padded healthy list has one slot per day with intake, so the goal is intakeGoal per
        // such day, e.g. 10 days at 2000 give 20000; an empty month uses a factor of 1.
        int goal = intakeGoal * (healthyWaterList.size() == 0 ? 1 : healthyWaterList.size());
        if (unit.equals(ml)) {
            // The total counts only healthy intake; unhealthy intake appears only as the top part
            // of each bar.
            txtMonthFragmentSum.setText("" + (totalHealthy));
            for (int i = 0; i < waterList.size(); i++) {
                // Each bar stacks [healthy, unhealthy] at x = i; null padding counts as 0.
                entries.add(new BarEntry(i,
                        new float[]{(healthyWaterList.get(i) == null ? 0 : healthyWaterList.get(i).getSumWater()),
                                (unhealthyWaterList.get(i) == null ? 0 : unhealthyWaterList.get(i).getSumWater())}));
            }
        } else {
            // The goal is in that unit, so times 30 it is in ml like the sums.
            goal *= 30;
            // Both operands are int, so the division truncates before formatting: 1000 / 30 shows
            // 33.
            txtMonthFragmentSum.setText("" + decimalFormat.format(totalHealthy / mlPerOz));
            for (int i = 0; i < waterList.size(); i++) {
                entries.add(new BarEntry(i,
                        new float[]{(healthyWaterList.get(i) == null ? 0 : healthyWaterList.get(i).getSumWater() / 30),
                                (unhealthyWaterList.get(i) == null ? 0 : unhealthyWaterList.get(i).getSumWater() / 30)}));
            }
        }


        // Integer percentage, e.g. 15000 * 100 / 20000 = 75. The product
        // wraps once the sum exceeds Integer.MAX_VALUE / 100.
        int level = totalHealthy * 100 / goal;

        // A level of 0, which covers any total under 1% of the goal, hides the report block; other
        // levels choose a title and a text through Util.
        if (level != 0) {
            llReportMonth.setVisibility(View.VISIBLE);
            tvReportLevel.setText(getActivity().getResources().getText(Util.getTitleReport(level)));
            tvReportHealthyWater.setText(getActivity().getResources().getText(Util.getContentReport(level)));
        } else {
            llReportMonth.setVisibility(View.GONE);
        }

        // Reference amounts scale with unhealthyWaterList's size, which now includes the null
        // padding: 330 and 100 per slot plus Constant.WINE_MAX per slot.
        int soCaPhe = 330 * unhealthyWaterList.size();
        int nuocCo = 100 * unhealthyWaterList.size();
        int ruouVang = Constant.WINE_MAX * unhealthyWaterList.size();
        // Only in the ml case are the unhealthy total and all three reference amounts divided by
        // 30 before the ratio is taken.
        if (unit.equals(ml)) {
            totalUnhealthy /= 30;
            soCaPhe /= 30;
            nuocCo /= 30;
            ruouVang /= 30;
        }
        int levelNoHealthy = soCaPhe + nuocCo + ruouVang;
        // Prevents a division by zero below when the reference sum is 0, for example in an empty
        // month or when each term truncates to 0.
        if (levelNoHealthy == 0) {
            levelNoHealthy = 1;
        }
        // Unhealthy intake as an integer percentage of the reference, e.g. 300 over 600 gives 50.
        levelNoHealthy = totalUnhealthy * 100 / levelNoHealthy;
        tvReportNoHealthytLevel.setText(getActivity().getResources().getText(Util.getContentNoHealthyReportWeek(levelNoHealthy)));


        //=== chart
        mChart.setPinchZoom(false);
        // Scaling and zoom are off, so the fixed visible range set below cannot be changed by
        // gestures.
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.animateY(2000);

        mChart.getDescription().setEnabled(false);

        mChart.setBackgroundColor(Color.WHITE);

        // A tap highlights one stack segment instead of the whole bar.
        mChart.setHighlightFullBarEnabled(false);

        mChart.getLegend().setEnabled(false);

        mChart.getAxisRight().setEnabled(false);

        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setDrawGridLines(false);

        mChart.getAxisLeft().setDrawAxisLine(false);
        mChart.getAxisLeft().setStartAtZero(true);
        mChart.getXAxis().setGranularity(1);
        mChart.getAxisLeft().setCenterAxisLabels(true);

        BarDataSet set = new BarDataSet(entries, "");
        // Colors go to the stack parts in order: the healthy part first, then the unhealthy part.
        set.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.colorGood), ContextCompat.getColor(getContext(), R.color.colorNotGood)});
        set.setValueTextSize(12);
        set.setValueTextColor(getActivity().getResources().getColor(R.color.color_black));
        set.setDrawValues(false);

        BarData data = new BarData(set);
        // Narrow bars in x units, so each day takes up a fifth of its slot.
        data.setBarWidth(0.2f);

        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.setData(data);
        mChart.setFitBars(true);
        mChart.invalidate();
        // Minimum and maximum are both 10, so the view holds ten days at a time and the rest of
        // the month scrolls sideways.
        mChart.setVisibleXRangeMaximum(10);
        mChart.setVisibleXRangeMinimum(10);

        // The listener captures this call's entries and waterList; the next setBarChar call
        // replaces it with one for the new month.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String day = "";
                for (int i = 0; i < entries.size(); i++) {
                    // Finds the index of the tapped entry to recover its day key; day stays empty
                    // when no entry matches.
                    if (entries.get(i).equals(e)) {
                        day = waterList.get(i).getDay();
                    }
                }
                MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.item_my_marker, day, unit);
                mChart.setMarker(mv);
                // Posted sticky with the tag WEEK, so a subscriber that registers later still gets
                // the last picked day.
                EventBus.getDefault().postSticky(new MessageEvent(day, "WEEK"));
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Compares the yyyyMM keys of the shown month and of now; next is turned off only when they
     * are equal.
     */
    private void changeDate() {
        if (monthFormat.format(calendar.getTime())
                .equals(monthFormat.format(System.currentTimeMillis()))) {
            imgMonthFragmentNext.setImageResource(R.drawable.ic_next2_disable);
            imgMonthFragmentNext.setEnabled(false);
        } else {
            imgMonthFragmentNext.setImageResource(R.drawable.ic_next2);
            imgMonthFragmentNext.setEnabled(true);
        }
    }
}
