/*
 * Shows one week of water intake as a stacked bar chart, with one bar per day row returned by the
 * week query, split into a healthy part and an unhealthy part, plus text summaries of the week.
 * The shown week lives in the calendar field. onViewCreated draws the week containing today, and
 * the back and next buttons, or a day picked in the calendar dialog, move calendar and call
 * setNextBarChart. Each draw runs three week queries (all drinks, healthy, unhealthy) keyed by a
 * yyyyMM month string and a week-of-year number; setBarChar then aligns the three lists day by
 * day, fills the chart and texts, and changeDate turns off the next button while the current week
 * is shown. A banner ad is loaded depending on a stored payment preference, and its lifecycle
 * follows the fragment's.
 */
package com.evrovo.dailywaterreminder.ui.reports.week;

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

public class WeekFragment extends Fragment {
    @BindView(R.id.img_week_fragment_back)
    GPSImageView imgWeekFragmentBack;
    @BindView(R.id.txt_week_fragment_week_top)
    TextView tvWeekFragmentWeekTop;
    @BindView(R.id.img_week_fragment_next)
    GPSImageView imgWeekFragmentNext;

    /**
     * The week on screen. It starts at the moment of creation and moves a week at a time with the
     * buttons, or jumps to a picked day. Any day inside a week stands for the whole week, since
     * the queries use only its month key and week number.
     */
    private Calendar calendar = Calendar.getInstance();

    @BindView(R.id.week_fragment_chart)
    BarChart mChart;
    @BindView(R.id.txt_week_fragment_sum)
    TextView tvWeekFragmentSum;
    @BindView(R.id.txt_week_fragment_unit)
    TextView tvWeekFragmentUnit;
    @BindView(R.id.txt_week_fragment_week)
    TextView tvWeekFragmentWeek;
    @BindView(R.id.txt_report_level)
    TextView tvReportLevel;
    @BindView(R.id.txt_report_healthy_water)
    TextView tvReportHealthyWater;
    @BindView(R.id.txt_report_no_healthy_water)
    TextView tvReportNoHealthytLevel;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.img_not_good)
    ImageView imgNotGood;
    private View view;
    private DrinkWatterDatabase db;
    private ProfileEntry profileEntry;
    private int intakeGoal;
    private String unit;

    /**
     * Parses each row's day key, which setBarChar expects in yyyyMMdd form.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    /**
     * Builds the month key passed with the week number to every week query. The fixed Locale.US
     * keeps the key independent of the device locale.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    /**
     * Short weekday names for the x-axis labels and, below, "MMM dd" for the week range labels,
     * both in the device locale.
     */
    private SimpleDateFormat formatDayOfWeek = new SimpleDateFormat("EEE");
    private SimpleDateFormat weekFormat = new SimpleDateFormat("MMM dd");
    private DecimalFormat decimalFormat = new DecimalFormat("#0");

    private String firstDayInWeek = "";
    private SimpleDateFormat formatFrist = new SimpleDateFormat("MMM dd yyyy", Locale.US);
    @BindString(R.string.beer)
    String beer;
    @BindString(R.string.write)
    String wine;
    @BindString(R.string.coffee)
    String coffee;
    @BindString(R.string.ml)
    String ml;
    @BindString(R.string.no_data)
    String noData;

    RelativeLayout rlAds;
    AdView adView;
    /**
     * The last picked day whose week had records. It is preselected when the picker opens again.
     */
    private Date dayChose;

    @BindView(R.id.ll_report_week)
    LinearLayout llReportWeek;

    public WeekFragment() {

    }

    public static WeekFragment newInstance() {
        return new WeekFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_week, container, false);
        ButterKnife.bind(this, view);
        db = DrinkWatterDatabase.getInstance(getContext());
        // Uses the first stored profile, so at least one must exist or get(0) throws.
        profileEntry = db.profileDao().getProfiles().get(0);
        // The goal text is expected as a number, a space and a unit; for example "2000 ml" gives
        // intakeGoal 2000 and unit "ml". A goal without a space, or with a non-numeric first part,
        // throws here.
        intakeGoal = Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]);
        unit = profileEntry.getIntakeGoal().split(" ")[1];
        // The banner container is looked up by hand rather than bound.
        rlAds = view.findViewById(R.id.rlAds);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null when no banner was loaded, so these lifecycle forwards are skipped in
        // that case.
        if (adView != null) adView.resume();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) adView.pause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on unit having been set in onCreateView, which runs before this callback.
        tvWeekFragmentUnit.setText(unit);
        String month = monthFormat.format(calendar.getTime());
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        List<SumWaterInDayEntry> data = db.waterTypeDao().getWaterByWeek(month, week);
        List<SumWaterInDayEntry> healthy = db.waterTypeDao().getHealthyWaterByWeek(month, week);
        List<SumWaterInDayEntry> noHealthy = db.waterTypeDao().getUnhealthyWaterByWeek(month, week);
        Calendar calendar2 = Calendar.getInstance();
        // calendar2 starts at now and takes the shown week's number, then DAY_OF_WEEK 1
        // (Calendar.SUNDAY). Adding 6 days of year gives the closing day for the range label.
        calendar2.set(Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR));
        calendar2.set(Calendar.DAY_OF_WEEK, 1);
        String dayStartWeek = weekFormat.format(calendar2.getTime());
        calendar2.add(Calendar.DAY_OF_YEAR, 6);
        String dayEndWeek = weekFormat.format(calendar2.getTime());

        tvWeekFragmentWeekTop.setText(dayStartWeek + " - " + dayEndWeek);
        tvWeekFragmentWeek.setText(dayStartWeek + " - " + dayEndWeek);
        calendar2.clear();
        // setBarChar pads healthy and noHealthy in place, so these lists change after the call.
        setBarChar(data, healthy, noHealthy);

        // The banner shows when the preference is absent or equals "NO_PAYMENT". Any other stored
        // value hides it and leaves adView null. A banner of an earlier view is released first.
        if (adView != null) adView.destroy();
        String pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, getContext());
        if (pay != null) {
            switch (pay) {
                case "NO_PAYMENT":
                    rlAds.setVisibility(View.VISIBLE);
                    adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds, "YOUR_AD_UNIT_ID", AdSize.BANNER);
                    break;
                default:
                   rlAds.setVisibility(View.GONE);
                    break;
            }
        } else {
            rlAds.setVisibility(View.VISIBLE);
            adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds, "YOUR_AD_UNIT_ID", AdSize.BANNER);
        }
    }

    @OnClick({R.id.img_week_fragment_back, R.id.img_week_fragment_next, R.id.txt_week_fragment_week_top})
    public void onViewClicked(View view) {
        Util.removeDoubleClick(view);
        switch (view.getId()) {
            case R.id.img_week_fragment_back:
                // Back has no lower limit, while next is disabled by changeDate whenever the label
                // names the current week.
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                setNextBarChart(calendar);
                break;
            case R.id.img_week_fragment_next:
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                setNextBarChart(calendar);
                break;
            case R.id.txt_week_fragment_week_top:
                openCalendar();
                break;
        }
    }

    private void openCalendar() {
        // The dialog ignores outside touches and closes through onBack, or through a picked day
        // whose week has records.
        final Dialog mdatePicker = new Dialog(getActivity(), R.style.Theme_Dialog);
        mdatePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mdatePicker.setContentView(R.layout.dialog_my_calendar);
        mdatePicker.setCanceledOnTouchOutside(false);
        YearCalendar yearCalendar = mdatePicker.findViewById(R.id.year_calendar);
        if (dayChose != null) {
            yearCalendar.setDayChose(dayChose);
        }

        yearCalendar.setmOnYearCalendar(new YearCalendar.OnYearCalendar() {
            @Override
            public void onBack() {
                mdatePicker.dismiss();
            }

            @Override
            public void onDayClicked(DayModel entry) {
                // This local calendar shadows the field, so the field is reached as
                // WeekFragment.this.calendar below.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(entry.getDate());
                List<SumWaterInDayEntry> data = db.waterTypeDao().getWaterByWeek(monthFormat.format(calendar.getTime()), calendar.get(Calendar.WEEK_OF_YEAR));
                List<SumWaterInDayEntry> healthy = db.waterTypeDao().getHealthyWaterByWeek(monthFormat.format(calendar.getTime()), calendar.get(Calendar.WEEK_OF_YEAR));
                List<SumWaterInDayEntry> noHealthy = db.waterTypeDao().getUnhealthyWaterByWeek(monthFormat.format(calendar.getTime()), calendar.get(Calendar.WEEK_OF_YEAR));

                // A day whose week has no records only shows the no-data toast. The dialog stays
                // open, and neither dayChose nor the shown week changes.
                if (data.size() == 0) {
                    Toast.makeText(getContext(), noData, Toast.LENGTH_SHORT).show();
                } else {
                    dayChose = entry.getDate();
                    // Moving the field calendar makes later back and next steps start from the
                    // picked week.
                    WeekFragment.this.calendar.setTime(entry.getDate());
                    setNextBarChart(WeekFragment.this.calendar);
                    mdatePicker.dismiss();
                }
            }
        });
        mdatePicker.show();
    }

    private void setNextBarChart(Calendar calendar) {
        List<SumWaterInDayEntry> data = db.waterTypeDao().getWaterByWeek(monthFormat.format(calendar.getTime()), calendar.get(Calendar.WEEK_OF_YEAR));
        List<SumWaterInDayEntry> healthy = db.waterTypeDao().getHealthyWaterByWeek(monthFormat.format(calendar.getTime()), calendar.get(Calendar.WEEK_OF_YEAR));
        List<SumWaterInDayEntry> noHealthy = db.waterTypeDao().getUnhealthyWaterByWeek(monthFormat.format(calendar.getTime()), calendar.get(Calendar.WEEK_OF_YEAR));
        // Unlike the picker, an empty week is still drawn. setBarChar hides the chart, the zero
        // total hides the report panel, and the labels still move to the new week.
        if (data.size() == 0) {
            Toast.makeText(getContext(), noData, Toast.LENGTH_SHORT).show();
        }
        setBarChar(data, healthy, noHealthy);
        Calendar calendar2 = Calendar.getInstance();
        // Label dates come from a copy of calendar, so a week of another year shows that year's
        // dates. The first day is DAY_OF_WEEK 1 and the last is DAY_OF_WEEK 7.
        calendar2.setTime(calendar.getTime());
        calendar2.setTime(calendar2.getTime());
        calendar2.set(Calendar.DAY_OF_WEEK, 1);

        Date firstDay = calendar2.getTime();

        calendar2.add(Calendar.DAY_OF_MONTH, 6);
        calendar2.set(Calendar.DAY_OF_WEEK, 7);

        Date lastday = calendar2.getTime();

        tvWeekFragmentWeekTop.setText(weekFormat.format(firstDay) + " - " + weekFormat.format(lastday));
        tvWeekFragmentWeek.setText(weekFormat.format(firstDay) + " - " + weekFormat.format(lastday));

        // The changeDate call inside setBarChar ran before the new labels were set; this second
        // call compares the new top label.
        changeDate();
    }

    private void changeDate() {
        Calendar calendar = Calendar.getInstance();
        // currentWeek yields today's Sunday-to-Saturday range in the same "MMM dd - MMM dd" form
        // as the top label. The match is by text.
        String currentWeekLabel = currentWeek(calendar);
        if (tvWeekFragmentWeekTop.getText().equals(currentWeekLabel)) {
            imgWeekFragmentNext.setImageResource(R.drawable.ic_next2_disable);
            imgWeekFragmentNext.setEnabled(false);
        } else {

            imgWeekFragmentNext.setImageResource(R.drawable.ic_next2);
            imgWeekFragmentNext.setEnabled(true);
        }
    }

    /**
     * Fills the chart and the summary texts. healthy and noHealthy are padded in place with nulls
     * at the days they lack, so the caller's lists grow. Bar i pairs entries i, healthy i and
     * noHealthy i, which are the same day.
     */
    private void setBarChar(List<SumWaterInDayEntry> entries, List<SumWaterInDayEntry> healthy, final List<SumWaterInDayEntry> noHealthy) {
        // An empty week hides the chart, but the texts below are still computed.
        if (entries.size() != 0) {
            mChart.setVisibility(View.VISIBLE);
        } else {
            mChart.setVisibility(View.GONE);
        }
        final List<BarEntry> barEntries = new ArrayList<>();
        final ArrayList<String> xLabel = new ArrayList<>();
        for (SumWaterInDayEntry entry : entries) {
            try {
                // A day key that does not parse is printed as a stack trace and gets no label.
                Date date = format.parse(entry.getDay());
                xLabel.add(formatDayOfWeek.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The totals are summed before the null padding below, because getSumWater would throw on
        // the inserted nulls.
        int totalHealty = 0;
        for (SumWaterInDayEntry entry : healthy) {
            totalHealty += entry.getSumWater();
        }
        int totalNoHealthy = 0;
        for (SumWaterInDayEntry entry : noHealthy) {
            totalNoHealthy += entry.getSumWater();
        }
        mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is the bar index. Taking it modulo the label count keeps the
                // index inside the list; for example, index 7 with 7 labels reads label 0. With no
                // labels, every tick reads "1".
                return xLabel.size() != 0 ? xLabel.get((int) value % xLabel.size()) : String.valueOf(1);
            }
        });

        //them phan tu null vao mang tranh truong hop mat data
        // A null goes in at each day a list lacks, so index i of every list is the day of entries i.
        for (int i = 0; i < entries.size(); i++) {
            // Example: entries hold days A, B, C and healthy holds A and C. At i = 1 healthy has
            // C, so a null is inserted, giving A, null, C; at i = 2 C matches. The i >= size check
            // covers days missing at the end of a list.
            if (i >= healthy.size() || !healthy.get(i).getDay().equals(entries.get(i).getDay())) {
                healthy.add(i, null);
            }
            if (i >= noHealthy.size() || !noHealthy.get(i).getDay().equals(entries.get(i).getDay())) {
                noHealthy.add(i, null);
            }
        }

        //xac dinh muc tieu
        int goal = intakeGoal * (healthy.size() == 0 ? 1 : healthy.size());
        if (unit.equals(ml)) {
            // For ml, the sum shows unchanged and each bar stacks the day's healthy amount, then
            // its unhealthy amount, with 0 wherever the list holds a padding null.
            tvWeekFragmentSum.setText("" + totalHealty);


            for (int i = 0; i < entries.size(); i++) {
                BarEntry barEntry = new BarEntry(i, new float[]{healthy.get(i) == null ? 0 : healthy.get(i).getSumWater(), noHealthy.get(i) == null ? 0 : noHealthy.get(i).getSumWater()});

                barEntries.add(barEntry);
            }
        } else {
            // Non-ml units show each value divided by 30 with integer division, so any sum under
            // 30 shows as 0. The goal is in that unit, so times 30 it is in ml like the sums.
            int toz = 30;
            // For example, a goal of 64 becomes 1920, and a healthy sum of 1000 shows as 33.
            goal *= toz;
            tvWeekFragmentSum.setText("" + decimalFormat.format(totalHealty / toz));

            for (int i = 0; i < entries.size(); i++) {
                BarEntry barEntry = new BarEntry(i, new float[]{healthy.get(i) == null ? 0 : healthy.get(i).getSumWater() / toz, noHealthy.get(i) == null ? 0 : noHealthy.get(i).getSumWater() / toz});

                barEntries.add(barEntry);
            }
        }
        // Integer percent of the goal met by healthy drinks. The goal is the daily goal times
        // healthy.size(), which after padding has at least one slot per day row, with 1 used when
        // the list is empty. For example, 2000 a day over 5 days gives 10000, and a healthy total
        // of 7000 gives 70. Anything below one percent rounds to 0, which hides the report panel.
        int rate = totalHealty * 100 / goal;
        if (rate != 0) {
            llReportWeek.setVisibility(View.VISIBLE);
            tvReportLevel.setText(getActivity().getResources().getText(Util.getTitleReport(rate)));
            tvReportHealthyWater.setText(getActivity().getResources().getText(Util.getContentReport(rate)));
        } else {
            llReportWeek.setVisibility(View.GONE);

        }

        //tinh phan tram cac day bu nuoc hong kho manh
        int maxBeer = noHealthy.size() * Constant.BEER_MAX;
        int maxCoffee = noHealthy.size() * 100;
        int maxWine = noHealthy.size() * Constant.WINE_MAX;
        // With ml as the unit, the unhealthy total and all three ceilings are divided by 30 alike,
        // so the ratio changes only through integer rounding.
        if (unit.equals(ml)) {
            totalNoHealthy = totalNoHealthy / 30;
            maxBeer = maxBeer / 30;
            maxCoffee = maxCoffee / 30;
            maxWine = maxWine / 30;
        }
        // The unhealthy ceiling sums per-day maximums for beer, coffee (100) and wine, each times
        // the number of padded noHealthy slots. A ceiling of 0 is replaced by 1 as the divisor.
        // For example, an unhealthy total of 150 against a ceiling of 600 gives 25 percent.
        int total = maxBeer + maxCoffee + maxWine;
        int percent = totalNoHealthy * 100 / (total == 0 ? 1 : total);
        tvReportNoHealthytLevel.setText(getActivity().getResources().getText(Util.getContentNoHealthyReportWeek(percent)));

        // Zooming and scaling are off, so the visible range set below decides how many x units fit
        // on screen.
        mChart.setPinchZoom(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.animateY(2000);
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setHighlightFullBarEnabled(false);
        //tat chu thich mau sac
        mChart.getLegend().setEnabled(false);

        //khong su dung truc y phia ben phai
        mChart.getAxisRight().setEnabled(false);

        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setDrawGridLines(false);

        //khong cho phep doan bat dau truc y stop
        mChart.getAxisLeft().setDrawAxisLine(false);

        mChart.getAxisLeft().setStartAtZero(true);
        mChart.getXAxis().setGranularity(1f);

        mChart.getAxisLeft().setCenterAxisLabels(true);
        BarDataSet bardataset = new BarDataSet(barEntries, "");
        // Stacked colors apply by stack position: the first segment (healthy) takes colorGood and
        // the second (unhealthy) takes colorNotGood.
        bardataset.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.colorGood), ContextCompat.getColor(getContext(), R.color.colorNotGood)});
        bardataset.setValueTextSize(12f);

        bardataset.setValueTextColor(getActivity().getResources().getColor(R.color.color_black));
        bardataset.setDrawValues(false);
        BarData data = new BarData(bardataset);
        // Bar width is in x units, where one unit separates neighbouring days.
        data.setBarWidth(0.2f);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.setData(data);
        mChart.setDrawValueAboveBar(false);
        mChart.invalidate();
        //Nếu giá trị cần hiển thị là nhỏ thì màn chart sẽ hiển thị tối đa 10, dư phần còn lại.
        mChart.setVisibleXRangeMaximum(10);
        // With the same maximum and minimum, the window stays ten x units wide whatever the number
        // of bars.
        mChart.setVisibleXRangeMinimum(10);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //lay vi tri tai. xay dung bien maker
                String day = "";
                // The tapped entry is looked up among this draw's entries, and the day key at the
                // same index of entries names it. With no match, day stays empty.
                for (int i = 0; i < barEntries.size(); i++) {
                    if (barEntries.get(i).equals(e)) {
                        day = entries.get(i).getDay();
                    }
                }
                MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.item_my_marker, day, unit);
                mChart.setMarker(mv);
                // The event is posted sticky and tagged "WEEK", so a subscriber that registers
                // later still receives the last selected day.
                EventBus.getDefault().postSticky(new MessageEvent(day, "WEEK"));

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // For the first draw from onViewCreated, the labels are already set, so this call decides
        // the initial state of the next button.
        changeDate();

    }

    private void showValuable() {
    }

    /**
     * Changes the passed calendar: it sets Sunday as the first day, drops the time to midnight,
     * moves to this week's Sunday and stores that day with its year in firstDayInWeek, then adds 6
     * days for the end label. A Wednesday, for example, yields the Sunday before and the Saturday
     * after.
     */
    private String currentWeek(Calendar calendar) {
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        firstDayInWeek = formatFrist.format(calendar.getTime());
        String fistDay = weekFormat.format(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        return fistDay + " - " + getEndDayOfWeek(calendar);
    }

    /**
     * Formats the end day through a fresh midnight calendar that takes its day of year, month and
     * year from the given calendar.
     */
    private String getEndDayOfWeek(Calendar calendar) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.clear(Calendar.MINUTE);
        calendar1.clear(Calendar.SECOND);
        calendar1.clear(Calendar.MILLISECOND);

        calendar1.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
        calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        return weekFormat.format(calendar1.getTime());
    }
}
