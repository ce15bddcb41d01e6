/*
 * Shows one day's drink log in three ways: a bar chart with one bar per entry by time of day, a
 * pie chart of totals per drink type, and text ratings of healthy and unhealthy intake against the
 * profile goal. The shown day is held in the calendar field. The back and next buttons, a
 * year-calendar dialog and "WEEK" events from the event bus each set that day, query its entries
 * by a yyyyMMdd key and pass the list to setBarChar, while changeDate refreshes the labels and the
 * next button. onCreateView must run first, because it loads the database, goal and unit that all
 * of these read.
 */
package com.evrovo.dailywaterreminder.ui.reports.day;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.AdsClass;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;
import com.evrovo.dailywaterreminder.utilities.DayModel;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.MyBarDataSet;
import com.evrovo.dailywaterreminder.utilities.MyPieDataSet;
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
import org.greenrobot.eventbus.Subscribe;

public class DayFragment extends Fragment {
    /**
     * Single shared fragment that newInstance hands out. onEvent checks this reference, not this,
     * before it touches any views.
     */
    public static DayFragment instance = null;
    RelativeLayout rlAds;
    /**
     * Builds the day key for database queries, for example "20240105" style strings. Comparing two
     * such strings tells whether two instants fall on the same calendar day.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    /**
     * Label format for days other than today. It uses Locale.US, so month abbreviations are in
     * English whatever the device language is.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    /**
     * The day being shown, including its time of day. Because the fragment object is reused, this
     * value survives a rebuilt view, and onViewCreated reloads the chart for it rather than for
     * today.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Day last picked in the calendar dialog, used to preselect it when the dialog reopens. The
     * back and next buttons null it, so after stepping by buttons the dialog opens with no
     * preselection.
     */
    private Date dayChose = new Date();
    /**
     * Pattern with no fraction digits, used to print converted amounts as whole numbers.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0");

    @BindView(R.id.day_fragment_chart)
    BarChart mChart;
    @BindView(R.id.img_day_fragment_back)
    GPSImageView imgDayFragmentBack;
    @BindView(R.id.img_day_fragment_next)
    GPSImageView imgDayFragmentNext;
    @BindView(R.id.txt_day_fragment_day_top)
    TextView txtDayFragmentDayTop;
    @BindView(R.id.txt_day_fragment_date)
    TextView txtDayFragmentDate;
    @BindView(R.id.txt_day_fragment_sum)
    TextView txtDayFragmentSum;
    @BindView(R.id.txt_day_fragment_unit)
    TextView txtDayFragmentUnit;
    @BindView(R.id.day_fragment_pie_chart)
    PieChart mPieChart;
    @BindView(R.id.txt_report_healthy_water)
    TextView txtReportHealthytLevel;
    @BindView(R.id.txt_report_no_healthy_water)
    TextView txtReportNoHealthytLevel;
    @BindView(R.id.txt_report_level)
    TextView txtReportLevel;
    @BindView(R.id.ll_more_report)
    LinearLayout llMoreReport;
    @BindView(R.id.ll_no_healthy_report)
    LinearLayout llNoHealthyReport;
    @BindView(R.id.img_not_good)
    ImageView imgNotGood;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.txt_day_fragment_healthy_sum)
    TextView txtHealthySum;
    @BindView(R.id.txt_day_fragment_healthy_unit)
    TextView txtHealthyUnit;
    /**
     * Unit token taken from the profile goal string. Later code branches on whether it is "ml",
     * and treats any other unit by dividing millilitre-sized amounts by 30.
     */
    private String unit;
    private ProfileEntry profileEntry;
    /**
     * Numeric part of the profile goal, in the same unit as the unit field. It is the divisor for
     * both percentage ratings in setBarChar.
     */
    private int intakeGoal;
    private DrinkWatterDatabase db;

    @BindString(R.string.coffee)
    String coffee;
    @BindString(R.string.no_data)
    String noData;
    @BindString(R.string.beer)
    String beer;
    @BindString(R.string.today)
    String currentDay;
    @BindString(R.string.water)
    String water;
    @BindString(R.string.tea)
    String tea;
    @BindString(R.string.milk)
    String milk;
    @BindString(R.string.juice)
    String juice;
    @BindString(R.string.yogurt)
    String yogurt;
    @BindString(R.string.write)
    String write;

    @BindString(R.string.notice_level_1)
    String noticeLevel1;
    @BindString(R.string.notice_level_2)
    String noticeLevel2;
    @BindString(R.string.notice_level_3)
    String noticeLevel3;

    @BindString(R.string.ml)
    String ml;


    @BindString(R.string.low_level)
    String lowLevel;
    @BindString(R.string.normal_level)
    String normalLevel;
    @BindString(R.string.average_level)
    String averageLevel;
    @BindString(R.string.good_level)
    String goodLevel;

    @BindString(R.string.notice_low_level)
    String lowLevelNotice;
    @BindString(R.string.notice_normal_level)
    String normalLevelNotice;
    @BindString(R.string.notice_average_level)
    String averageLevelNotice;
    @BindString(R.string.notice_good_level)
    String goodLevelNotice;
    private View view;
    private Unbinder unbinder;
    AdView adView;

    /**
     * Lazily creates the one instance and then returns it on every call, so every caller shares
     * the same fragment and the same state.
     */
    public static DayFragment newInstance() {
        if (instance == null) {
            instance = new DayFragment();
        }
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach can happen more than once for the reused instance, and EventBus throws if the
        // same subscriber registers twice. The check makes repeated attaches harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Receives MessageEvent posts. Only type "WEEK" is handled, and its message must be a yyyyMMdd
     * day key, because it is both parsed as a date and used directly as the query key.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        // Writing the null check first means an event with no type is ignored instead of throwing.
        if (event.getType() != null && event.getType().equals("WEEK")) {
            try {
                Date date = simpleDateFormat.parse(event.getMessage());
                // Skips the update when the shared fragment is not attached, since the bound views
                // and the database field may not be ready then.
                if (instance.isAdded()) {
                    // Moves the shown day, so both date labels, back and next follow it.
                    calendar.setTime(date);
                    changeDate();
                    setBarChar(db.waterTypeDao().getWaterTypeEntryByDayReport(event.getMessage()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and strings first, because changeDate, which runs a few lines later,
        // writes to the bound date labels and the next button.
        view = inflater.inflate(R.layout.fragment_day, container, false);
        unbinder = ButterKnife.bind(this, view);
        db = DrinkWatterDatabase.getInstance(getContext());
        // Takes the first stored profile, so at least one profile must exist before this screen
        // opens.
        profileEntry = db.profileDao().getProfiles().get(0);
        // The goal string is split on spaces. A goal such as "2000 ml" gives 2000 here and "ml" on
        // the next line, and a string with no space cannot produce a unit.
        intakeGoal = Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]);
        unit = profileEntry.getIntakeGoal().split(" ")[1];
        changeDate();
        Log.e("sdsdreport", "sd879dd");
        // create new Adview, releasing one loaded for an earlier view of this fragment
        if (adView != null) {
            adView.destroy();
        }
        rlAds = view.findViewById(R.id.rlAds);
        // Only an absent value or exactly "NO_PAYMENT" shows the banner. Any other stored value
        // hides the container, and no ad is loaded.
        String pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, getContext());
        if (pay != null) {
            if (pay.equals("NO_PAYMENT")) {
                // No payment made: show the banner
                rlAds.setVisibility(View.VISIBLE);
                adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds,
                        "YOUR_BANNER_AD_UNIT_ID", AdSize.BANNER);

            } else {
                rlAds.setVisibility(View.GONE);
            }
        } else {
            // No payment status stored yet: show the banner
            rlAds.setVisibility(View.VISIBLE);
            adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds,
                    "YOUR_BANNER_AD_UNIT_ID", AdSize.BANNER);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume to the banner, if one was loaded.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner together with the fragment, so it does no work while hidden.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment itself is destroyed. onCreateView also destroys an
        // older banner before it loads a new one.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, so the bound view fields must not be used until
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A leading space separates the unit from the number printed in the sum labels.
        txtDayFragmentUnit.setText(" " + unit);
        txtHealthyUnit.setText(" " + unit);
        // Draws the charts for whatever day calendar holds. That is the current moment on first
        // creation, or the last shown day when the view is recreated.
        setBarChar(db.waterTypeDao().getWaterTypeEntryByDayReport(simpleDateFormat.format(calendar.getTime())));
        initView();
    }

    /**
     * Makes the top day label open a dialog that shows a year calendar for choosing a day.
     */
    private void initView() {
        txtDayFragmentDayTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Util.removeDoubleClick is called on the tapped view before the dialog is built.
                Util.removeDoubleClick(view);
                final Dialog mdatePicker = new Dialog(getActivity(), R.style.Theme_Dialog);
                mdatePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                mdatePicker.setContentView(R.layout.dialog_my_calendar);
                // Touching outside does not close the dialog; it closes only through onBack or a
                // successful day pick.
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
                    public void onDayClicked(DayModel dayModel) {
                        // Loads the tapped day's entries before any state changes, so a day
                        // without entries leaves the shown day unchanged.
                        final List<WaterTypeEntry> waterTypeEntries = db.waterTypeDao().getWaterTypeEntryByDayReport(simpleDateFormat.format(dayModel.getDate().getTime()));
                        // For an empty day, only a toast appears and the dialog stays open, so the
                        // user can pick another day.
                        if (waterTypeEntries.size() == 0) {
                            Toast.makeText(getContext(), noData, Toast.LENGTH_SHORT).show();
                        } else {
                            dayChose = dayModel.getDate();
                            calendar.setTime(dayModel.getDate());
                            changeDate();
                            setBarChar(waterTypeEntries);
                            // Day-level match with today through the yyyyMMdd strings. Today shows
                            // the "today" text, and any other day shows the "dd MMM yyyy" text.
                            if (simpleDateFormat.format(dayModel.getDate().getTime()).equals(simpleDateFormat.format(System.currentTimeMillis()))) {
                                txtDayFragmentDayTop.setText(currentDay);
                                txtDayFragmentDate.setText(currentDay);
                            } else {
                                txtDayFragmentDayTop.setText(dateFormat.format(dayModel.getDate().getTime()));
                                txtDayFragmentDate.setText(dateFormat.format(dayModel.getDate().getTime()));
                            }
                            mdatePicker.dismiss();
                        }
                    }
                });
                mdatePicker.show();
            }
        });
    }

    private void addEvents(CompactCalendarView compactCalendarView, int month) {
        currentCalender.setTime(new Date());
        currentCalender.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfMonth = currentCalender.getTime();
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.set(Calendar.MONTH, month);
        int daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < daysInMonth; i++) {
            currentCalender.setTime(firstDayOfMonth);
            if (month > -1) currentCalender.set(Calendar.MONTH, month);
            currentCalender.add(Calendar.DATE, i);
            setToMidnight(currentCalender);
            List<WaterTypeEntry> waterTypeEntries = db.waterTypeDao().getWaterTypeEntryByDayReport(simpleDateFormat.format(currentCalender.getTime()));
            if (waterTypeEntries != null && waterTypeEntries.size() > 0) {
                compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), getActivity().getResources().getColor(R.color.colorBlue)), false);
            }
        }
    }

    /**
     * Zeroes the hour, minute, second and millisecond of the given calendar in place, leaving it
     * at the start of its day.
     */
    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Steps the shown day by one in either direction. DAY_OF_YEAR arithmetic through add rolls
     * across month and year ends.
     */
    @OnClick({R.id.img_day_fragment_back, R.id.img_day_fragment_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_day_fragment_back:
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                setNextBarChart(calendar);
                break;
            case R.id.img_day_fragment_next:
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                setNextBarChart(calendar);
                break;
        }
        // Clearing the picked day keeps the dialog from preselecting a day that no longer matches
        // the one shown.
        dayChose = null;
    }

    /**
     * Queries the new day and redraws. An empty day shows a toast, but setBarChar still runs so
     * that the old charts are hidden, and then the labels are updated.
     */
    private void setNextBarChart(Calendar calendar) {
        List<WaterTypeEntry> waterTypeEntries = db.waterTypeDao().getWaterTypeEntryByDayReport(simpleDateFormat.format(calendar.getTime()));
        if (waterTypeEntries.size() == 0) Toast.makeText(getContext(), noData, Toast.LENGTH_SHORT).show();
        setBarChar(waterTypeEntries);
        changeDate();
    }

    /**
     * Refreshes both date labels and the next button from calendar. On today, next is disabled
     * with a grey icon, so the buttons never step past today.
     */
    private void changeDate() {
        if (simpleDateFormat.format(calendar.getTime()).equals(simpleDateFormat.format(System.currentTimeMillis()))) {
            txtDayFragmentDayTop.setText(currentDay);
            txtDayFragmentDate.setText(currentDay);
            imgDayFragmentNext.setImageResource(R.drawable.ic_next2_disable);
            imgDayFragmentNext.setEnabled(false);
        } else {
            txtDayFragmentDayTop.setText(dateFormat.format(calendar.getTime()));
            txtDayFragmentDate.setText(dateFormat.format(calendar.getTime()));
            imgDayFragmentNext.setImageResource(R.drawable.ic_next2);
            imgDayFragmentNext.setEnabled(true);
        }
    }

    /**
     * Redraws everything for one day's entries. It toggles visibility, computes the two percentage
     * ratings, fills the time-ordered bar chart and builds the per-type pie chart. The list must
     * not be null, and an empty list hides the charts and the extra report block.
     */
    private void setBarChar(final List<WaterTypeEntry> waterTypeEntries) {
        if (waterTypeEntries.size() != 0) {
            mChart.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.VISIBLE);
            llMoreReport.setVisibility(View.VISIBLE);
        } else {
            mChart.setVisibility(View.GONE);
            mPieChart.setVisibility(View.GONE);
            llMoreReport.setVisibility(View.GONE);
            Log.d("AMBE1203", waterTypeEntries.size() + "bbbbbbbbbbbbb");
        }
        // Util computes the healthy total and the per-name totals for the three drink names passed
        // in, matching the localized names.
        int healthyWaterSum = Util.getSumHealthyWater(waterTypeEntries);
        int coffeeSum = Util.getSumUnHealthyWaterByName(coffee, waterTypeEntries);
        int beerSum = Util.getSumUnHealthyWaterByName(beer, waterTypeEntries);
        int writeSum = Util.getSumUnHealthyWaterByName(write, waterTypeEntries);

        // For non-ml units, the three unhealthy sums are divided by 30 using integer division, so
        // 100 becomes 3 and anything under 30 becomes 0.
        if (!unit.equals("ml")) {
            coffeeSum = coffeeSum / 30;
            beerSum = beerSum / 30;
            writeSum = writeSum / 30;
        }

        // Healthy share of the goal as a whole percentage. In ml, 1500 against a goal of 2000
        // gives 1500*100/2000 = 75. Otherwise 1800 against 64 gives 1800*100/30/64 = 93, with each
        // division truncating.
        int aProcess;
        if (unit.equals("ml")) {
            aProcess = healthyWaterSum * 100 / intakeGoal;
        } else
            aProcess = healthyWaterSum * 100 / 30 / intakeGoal;
        // Util maps the percentage to string resource ids for the level title and the advice text.
        txtReportLevel.setText(getActivity().getResources().getText(Util.getTitleReport(aProcess)));
        txtReportHealthytLevel.setText(getActivity().getResources().getText(Util.getContentReport(aProcess)));
        // Unhealthy share of the goal, built from the sums that were already converted. In ml, 600
        // coffee plus 300 of the write type against a goal of 2000 gives 900*100/2000 = 45.
        int aProcessNohealthy = (coffeeSum + beerSum + writeSum) * 100 / intakeGoal;
        if (unit.equals("ml")) {
            // The two branches differ only in the unit flag passed to Util, true for ml and false
            // otherwise. The same flag goes to both the count and the text helper.
            int count = Util.getCountLimit(coffeeSum, beerSum, writeSum, 1, true);
            txtReportNoHealthytLevel.setText(Util.getContentNoHealthyReport(
                    aProcessNohealthy, count, 1,
                    coffeeSum, beerSum, writeSum, true
            ));
        } else {
            int count = Util.getCountLimit(coffeeSum, beerSum, writeSum, 1, false);
            txtReportNoHealthytLevel.setText(Util.getContentNoHealthyReport(
                    aProcessNohealthy, count, 1,
                    coffeeSum, beerSum, writeSum, false
            ));
        }

        // Each entry is labelled on the x axis with its hour and minute.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        List<BarEntry> barEntries = new ArrayList<>();
        List<Boolean> isHealthy = new ArrayList<>();
        int sum = 0;
        int healthySum = 0;
        final ArrayList<String> stringDate = new ArrayList<>();
        // A single pass collects the time labels and both totals, using the raw sizes before any
        // unit conversion.
        for (WaterTypeEntry waterTypeEntry : waterTypeEntries) {
            stringDate.add(mSimpleDateFormat.format(waterTypeEntry.getDate()));
            sum += waterTypeEntry.getSize();
            if (waterTypeEntry.isHealthyWater()) {
                healthySum += waterTypeEntry.getSize();
            }
        }
        if (stringDate.size() != 0) {
            // The formatter is replaced only when there are labels. The modulo wraps indexes, so
            // with 3 entries an axis value of 4 shows the label at index 1.
            mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return stringDate.get((int) value % stringDate.size());
                }
            });
        }

        // In ml, totals and bars use the raw sizes. Bar i matches entry i, and isHealthy is a
        // parallel list in the same order.
        if (unit.equals(ml)) {
            txtDayFragmentSum.setText(sum + "");
            txtHealthySum.setText(healthySum + "");
            for (int i = 0; i < waterTypeEntries.size(); i++) {
                barEntries.add(new BarEntry(i, waterTypeEntries.get(i).getSize()));
                isHealthy.add(waterTypeEntries.get(i).isHealthyWater());
            }
        } else {
            // Non-ml totals are divided by 30 with integer division before formatting, so 1000
            // shows as 33.
            txtDayFragmentSum.setText(decimalFormat.format(sum / 30) + "");
            txtHealthySum.setText(decimalFormat.format(healthySum / 30) + "");
            for (int i = 0; i < waterTypeEntries.size(); i++) {
                // Each bar height is the size divided by 30, printed with no fraction and parsed
                // back to an int, so an entry of 250 becomes a bar of 8.
                barEntries.add(new BarEntry(i, Integer.parseInt(decimalFormat.format(waterTypeEntries.get(i).getSize() / 30))));
                isHealthy.add(waterTypeEntries.get(i).isHealthyWater());
            }
        }
        mChart.getAxisRight().setEnabled(false);
        mChart.getXAxis().setDrawGridLines(false);
        // Bars grow upward over 2000 ms each time the data is redrawn.
        mChart.animateY(2000);
        mChart.getLegend().setEnabled(false);
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.getAxisLeft().setCenterAxisLabels(true);
        mChart.getAxisLeft().setStartAtZero(true);
        // A granularity of 1 keeps axis labels on whole indexes, so each label lines up with one
        // entry.
        mChart.getXAxis().setGranularity(1f);
        mChart.setHighlightFullBarEnabled(false);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The data set gets the goal and the per-bar healthy flags along with the two colours set
        // next. How they are used is left to MyBarDataSet.
        MyBarDataSet barDataSet = new MyBarDataSet(barEntries, "", intakeGoal, isHealthy);
        barDataSet.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.colorGood), ContextCompat.getColor(getContext(), R.color.colorNotGood)});
        BarData data = new BarData(barDataSet);

        mChart.setData(data);
        mChart.invalidate();
        // Fixing both limits to 10 makes the viewport always span ten x units, so a day with many
        // entries is viewed ten bars at a time.
        mChart.setVisibleXRangeMaximum(10f);
        mChart.setVisibleXRangeMinimum(10f);

        //Set graph pie
        final float[] y = new float[8];
        int wa = 0;
        int co = 0;
        int te = 0;
        int mi = 0;
        int ju = 0;
        int yo = 0;
        int be = 0;
        int wi = 0;
        // Entries are summed by exact name against the localized strings. An entry whose name
        // matches none of the eight types adds to no slice.
        for (WaterTypeEntry waterTypeEntry : waterTypeEntries) {
            if (waterTypeEntry.getName().equals(getActivity().getResources().getString(R.string.water))) {
                wa += waterTypeEntry.getSize();
            } else if (waterTypeEntry.getName().equals(coffee)) {
                co += waterTypeEntry.getSize();
            } else if (waterTypeEntry.getName().equals(tea)) {
                te += waterTypeEntry.getSize();
            } else if (waterTypeEntry.getName().equals(milk)) {
                mi += waterTypeEntry.getSize();
            } else if (waterTypeEntry.getName().equals(juice)) {
                ju += waterTypeEntry.getSize();
            } else if (waterTypeEntry.getName().equals(yogurt)) {
                yo += waterTypeEntry.getSize();
            } else if (waterTypeEntry.getName().equals(beer)) {
                be += waterTypeEntry.getSize();
            } else if (waterTypeEntry.getName().equals(write)) {
                wi += waterTypeEntry.getSize();
            }
        }

        y[0] = wa;
        y[1] = co;
        y[2] = te;
        y[3] = mi;
        y[4] = ju;
        y[5] = yo;
        y[6] = be;
        y[7] = wi;
        final String pX[] = new String[]{water, coffee, tea, milk, juice, yogurt, beer, write};
        mPieChart.setRotationEnabled(false);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setUsePercentValues(true);
        mPieChart.setDrawHoleEnabled(false);
        mPieChart.animateY(2000);
        mPieChart.getDescription().setEnabled(false);
        List<PieEntry> pieEntries = new ArrayList<>();
        // Only types with a positive total become slices, so a day with only water and tea yields
        // two slices.
        for (int i = 0; i < y.length; i++) {
            if (y[i] > 0) {
                pieEntries.add(new PieEntry(y[i], pX[i]));
            }
        }

        MyPieDataSet pieDataSet = new MyPieDataSet(pieEntries, "");
        pieDataSet.setColors(ContextCompat.getColor(getContext(), R.color.color_water), ContextCompat.getColor(getContext(), R.color.color_coffee), ContextCompat.getColor(getContext(), R.color.color_tea), ContextCompat.getColor(getContext(), R.color.color_milk), ContextCompat.getColor(getContext(), R.color.color_juice), ContextCompat.getColor(getContext(), R.color.color_yogurt), ContextCompat.getColor(getContext(), R.color.color_beer), ContextCompat.getColor(getContext(), R.color.color_wine));
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextSize(16f);
        PieDataSet pieDataSet1 = new PieDataSet(pieEntries, "");
        pieDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
        pieDataSet1.setSliceSpace(2f);
        pieDataSet1.setValueTextSize(16f);
        PieData mData = new PieData(pieDataSet);
        // Percent values with PercentFormatter show each slice as a share of the day's total, so
        // 1500 water and 500 coffee appear as 75 % and 25 %.
        mData.setValueFormatter(new PercentFormatter());
        mData.setValueTextColor(getActivity().getResources().getColor(R.color.white));
        mPieChart.setData(mData);
        mPieChart.invalidate();
    }
}
