/*
 * Shows today's water intake on the main page. It reads the first profile row, the first
 * reminder-setting row and today's drink entries from the database, sums the healthy and unhealthy
 * drinks, and writes counts, percentages and a warning bar into views bound by ButterKnife. A
 * PreMainFragment built in onViewCreated loads the water types and calls back into
 * showListWaterSucess or showListWaterFail, which fill a four-column grid. onResume recomputes the
 * healthy total against a goal raised or lowered by activity, weather and weight, while reset uses
 * the stored goal alone. The host must implement OnFragmentManager and be a MainActivity, and a
 * subscription icon opens SubscripActivity.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.adapters.WaterTypeAdapter;
import com.evrovo.dailywaterreminder.ads.screen.SubscripActivity;
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.data.database.SumWaterInDayEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.interfaces.OnFragmentManager;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.dialogs.ReportDialog;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;
import com.evrovo.dailywaterreminder.utilities.CountDownTimer;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows read in onCreateView are kept in fields and reused by later lifecycle callbacks and reset,
 * so the view must be created before any of them run.
 */
public class MainFragment extends Fragment implements IMainFragmentView {

    @BindView(R.id.ln_rate1)
    LinearLayout lnRate1;


    @BindView(R.id.rcv_water_main_fragment)
    RecyclerView rcvWaterType;


    @BindView(R.id.seek_bar_unhealthy_water)
    SeekBar seekBarUnHealthyWater;

    @BindView(R.id.ll_warning)
    RelativeLayout llWarning;

    @BindView(R.id.txt_rate_now)
    TextView txtRate;

    @BindView(R.id.txt_count_ml)
    TextView txtCountMl;


    @BindView(R.id.txt_per_cup)
    TextView txtPerCup;

    @BindView(R.id.txt_hours)
    TextView txtHours;

    @BindView(R.id.txt_minutes)
    TextView txtMinutes;

    @BindView(R.id.txt_seconds)
    TextView txtSeconds;

    @BindView(R.id.txt_sum_not_healthy)
    TextView txtSumNotHealthy;

    @BindView(R.id.txt_unit_main)
    TextView txtUnit;

    @BindView(R.id.txt_unit_sum_not_healthy)
    TextView txtUnitSumNotHealthy;

    @BindView(R.id.txt_warning)
    TextView txtWarning;

    @BindView(R.id.img_reminder)
    GPSImageView imgReminder;

    @BindView(R.id.img_warning)
    ImageView imgWarning;

    /**
     * First profile row. Its intake goal is a string whose first space-separated token is the
     * number and whose second is the unit, such as "2000 ml", and every calculation below splits
     * it apart.
     */
    private ProfileEntry profileEntry;
    /**
     * First reminder-setting row, read in onCreateView and again in reset; showListWaterSucess
     * copies its values into a fresh row.
     */
    private ReminderSettingEntry entry;
    private SumWaterInDayEntry sumWaterInDayEntry;

    /**
     * Pattern "#0" prints whole numbers with no decimal part, so formatted percentages can be
     * parsed back with Integer.parseInt.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0");

    @BindString(R.string.oz)
    String oz;

    @BindString(R.string.minute_60)
    String minu60;
    @BindString(R.string.classic)
    String classic;
    @BindString(R.string.ml)
    String ml;

    private OnFragmentManager listener;

    private FragmentManager fragmentManager;


    /**
     * Only assigned in startCountdownTimer; onPause and showListWaterSucess check it for null
     * before use.
     */
    private CountDownTimer countDownTimer;
    private long startTime;
    private View view;
    private DrinkWatterDatabase db;


    private String per;
    private PreMainFragment preMainFragment;
    /**
     * Weight-based goal change in ml, set by setWeight and read by setPercentWater right after.
     */
    private int addMore;
    private String unit;
    private String count;
    private int idContentNotify;
    Unbinder unbinder;


    /**
     * Day key of year, month and day digits, used for every query about today's entries.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Strict parse format for the reminder end time: day.month.year, then hours, minutes and
     * seconds.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
    AppCompatImageView imgSub ;
    String pay;


    public MainFragment() {
    }

    public static MainFragment newInstance() {

        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binds the @BindView and @BindString fields to this view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        fragmentManager = getChildFragmentManager();
        db = DrinkWatterDatabase.getInstance(getContext());

        db.profileDao().getProfiles();

        // get(0) throws IndexOutOfBoundsException on an empty table, so at least one profile row
        // and one reminder-setting row must exist before this fragment is shown.
        profileEntry = db.profileDao().getProfiles().get(0);

        entry = db.reminderSettingDao().getReminderSettings().get(0);
        sumWaterInDayEntry = db.waterTypeDao().getSumWaterInToDay(dateFormat.format(System.currentTimeMillis()));

        imgSub = view.findViewById(R.id.btnIntentSub);

        pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY , getContext());

        // The icon stays visible when no PAY value is stored or when it equals "NO_PAYMENT" in any
        // letter case; any other stored value hides it.
        if(pay!=null ){
            if(pay.equalsIgnoreCase("NO_PAYMENT")){
                imgSub.setVisibility(View.VISIBLE);
            }else {
                imgSub.setVisibility(View.GONE);
            }
        }else {
            imgSub.setVisibility(View.VISIBLE);
        }

        // Logs the "icon_water" event and sets the checkReminder flag before opening the
        // subscription screen.
        imgSub.setOnClickListener(v -> {
            ConstantsAds.INSTANCE.putEvent("icon_water", getContext());

            MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder , true, getContext());

            Intent intent = new Intent(getContext(), SubscripActivity.class);
            startActivity(intent);
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this fragment as its view and reports back through
        // showListWaterSucess or showListWaterFail.
        preMainFragment = new PreMainFragment(db, getContext(), this);
        preMainFragment.loadListWater();
        // Second token of the goal, such as "ml" from "2000 ml"; a goal without a space throws
        // ArrayIndexOutOfBoundsException.
        unit = profileEntry.getIntakeGoal().split(" ")[1];


        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CupFragment cupFragment = CupFragment.newInstance();

        // The child manager keeps its cup when this view is made again (coming back from another
        // page, or a rotation), so a cup is added only while frame_cup holds none.
        if (fragmentManager.findFragmentById(R.id.frame_cup) == null) {
            fragmentTransaction.add(R.id.frame_cup, cupFragment);
        }


        fragmentTransaction.commit();
        txtUnit.setText(unit);
        Util.getSumHealthyorNotHealthy(db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis())), true);
        // Saves the profile's current weight as the WEIGHT reference that setWeight compares
        // against. Unless WEIGHT changes in between, setWeight then sees equal weights and adds
        // nothing.
        MyPreferenceHelper.setString(getActivity(), MyPreferenceHelper.WEIGHT, profileEntry.getWeight());

        setupUiUnHealthy();

    }

    /**
     * Fills the unhealthy-drink bar with today's unhealthy total from Util, its share of the goal,
     * and a warning style once that share reaches half.
     */
    private void setupUiUnHealthy() {

        int sumNotHealthy = Util.getSumHealthyorNotHealthy(db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis())), false);

        // Non-ml units take the ml total divided by 30 with integer division, so 900 ml becomes
        // 30.
        if (!unit.equals("ml")) {
            sumNotHealthy = sumNotHealthy / 30;
        }


        final int finalSumNotHealthy = sumNotHealthy;
        final int maxGoal = Integer.valueOf(profileEntry.getIntakeGoal().split(" ")[0]);
        String percent = null;

        // Both branches compute the same integer percentage: 1100 ml against a 2000 goal gives
        // 110000 / 2000 = 55, shown as "55 %". A goal of 0 divides by zero.
        if (unit.equals("ml")) {
            percent = decimalFormat.format(finalSumNotHealthy * 100 / Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0])) + " " + "%";
        } else {

            percent = decimalFormat.format(finalSumNotHealthy * 100 / Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0])) + " " + "%";
        }

        // Reads the number back from text such as "55 %"; split relies on the space before the
        // sign.
        int percentValue = Integer.parseInt(percent.split(" ")[0]);


        // At 50 percent or more the bar switches to the warning background, white text, warning
        // thumb and icon. Both branches set every one of these, so no style from an earlier call
        // lingers.
        if (percentValue >= 50) {
            llWarning.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_notice_warning_style_2));
            txtWarning.setTextColor(getActivity().getResources().getColor(R.color.white));
            seekBarUnHealthyWater.setThumb(getActivity().getResources().getDrawable(R.drawable.seek_thumb_warning));
            imgWarning.setVisibility(View.VISIBLE);
        } else {
            imgWarning.setVisibility(View.GONE);
            llWarning.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_notice_warning));
            txtWarning.setTextColor(getActivity().getResources().getColor(R.color.colorBlue));
            seekBarUnHealthyWater.setThumb(getActivity().getResources().getDrawable(R.drawable.seek_thumb));
        }

        txtSumNotHealthy.setText(String.valueOf(finalSumNotHealthy));
        txtUnitSumNotHealthy.setText(unit);
        txtWarning.setText(percent);
        // Disabled so the bar only displays the amount and cannot be dragged.
        seekBarUnHealthyWater.setEnabled(false);

        // Posted so it runs after layout, when the thumb drawable has bounds to place the label
        // against. The max is the goal number, so progress 1100 of 2000 puts the thumb just past
        // the middle.
        seekBarUnHealthyWater.post(new Runnable() {
            @Override
            public void run() {
                seekBarUnHealthyWater.setMax(maxGoal);
                seekBarUnHealthyWater.setProgress(finalSumNotHealthy);

                // Align the warning label with the thumb position
                float thumbLeft = seekBarUnHealthyWater.getThumb().getBounds().left;

                llWarning.setX(thumbLeft);
            }
        });


    }

    @Override
    public void onPause() {

        super.onPause();
        // A timer exists only once startCountdownTimer has run, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.pause();
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        List<WaterTypeEntry> waterTypeEntries = db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis()));
        // The lnRate1 prompt appears only when nothing has been logged today.
        if (waterTypeEntries.size() == 0) {
            lnRate1.setVisibility(View.VISIBLE);
        } else {
            lnRate1.setVisibility(View.GONE);
        }


        ((MainActivity) getActivity()).showHomeFragment();


        // Order matters here. setPercentWater stores the adjusted goal under VALUANLE, then
        // setValuable overwrites that key with 1 or 0, so the flag is what remains.
        setPercentWater();
        setValuable();


    }


    /**
     * Forwards the reminder icon tap to the host through the listener set in onAttach.
     */
    @OnClick({R.id.img_reminder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_reminder:
                listener.onClickRemenderSetting();
                break;

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentManager. Any other context fails at attach with a
        // RuntimeException rather than later at a click.
        if (context instanceof OnFragmentManager) {
            listener = (OnFragmentManager) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onViewSelected");
        }
    }


    /**
     * Recomputes today's healthy total, count and percentage from the stored goal alone, without
     * the activity, weather and weight additions that setPercentWater applies, then refreshes the
     * unhealthy bar.
     */
    public void reset() {
        preMainFragment.loadListWater();

        unit = profileEntry.getIntakeGoal().split(" ")[1];
        sumWaterInDayEntry = db.waterTypeDao().getSumWaterInToDay(dateFormat.format(System.currentTimeMillis()));
        List<WaterTypeEntry> waterTypeEntryList = db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis()));

        int sumHealthy = 0;

        // Only entries marked healthy count toward the cup; their sizes are summed in ml.
        for (int i = 0; i < waterTypeEntryList.size(); i++) {
            if (waterTypeEntryList.get(i).isHealthyWater()) {
                sumHealthy += waterTypeEntryList.get(i).getSize();
            }
        }


        entry = db.reminderSettingDao().getReminderSettings().get(0);

        unit = profileEntry.getIntakeGoal().split(" ")[1];

        // Compares with the ml string resource, whereas the other methods compare with the literal
        // "ml".
        if (unit.equals(ml)) {
            count = sumHealthy + "" + "/" + profileEntry.getIntakeGoal().split(" ")[0];


            per = decimalFormat.format(sumHealthy * 100 / Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0])) + "" + "%";


            int valuePer = Integer.parseInt(decimalFormat.format(sumHealthy * 100 / Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0])));
            // Caps the shown percentage at 100, so 2500 of 2000 ml shows "100%".
            if (valuePer >= 100) {
                txtPerCup.setText(100 + "%");
            } else {
                txtPerCup.setText(per);
            }
        } else {
            // For a non-ml goal, 960 ml healthy against "64 oz" gives 960 / 30 = 32, so the count
            // reads "32/64".
            count = decimalFormat.format(sumHealthy / 30) + "" + "/" + profileEntry.getIntakeGoal().split(" ")[0];


            // The goal is turned back into ml by multiplying by 30, so that example gives 96000 /
            // 1920 = 50%.
            per = decimalFormat.format((sumHealthy * 100) / (Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]) * 30)) + "" + "%";


            int valuePer = Integer.parseInt(decimalFormat.format((sumHealthy * 100) / (Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]) * 30)));
            if (valuePer >= 100) {
                txtPerCup.setText(100 + "%");
            } else {
                txtPerCup.setText(per);
            }
        }
        txtCountMl.setText(count);
        txtUnit.setText(unit);


        txtPerCup.setText(per);

        setupUiUnHealthy();
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    /**
     * A null list shows the lnRate1 prompt. Otherwise the list fills a four-column vertical grid
     * and the prompt is hidden.
     */
    @Override
    public void showListWaterSucess(List<WaterTypeEntry> waterTypeEntries) {

        if (waterTypeEntries != null) {
            WaterTypeAdapter ada = new WaterTypeAdapter(waterTypeEntries, getContext(), 2, lnRate1);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rcvWaterType.setLayoutManager(layoutManager);
            rcvWaterType.setAdapter(ada);

            lnRate1.setVisibility(View.GONE);
            // When a timer has run, it is cancelled and the reminder-setting table is rewritten
            // with a fresh row holding the cached values.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                String startTime = entry.getStartReminder();
                String endTime = entry.getEndReminder();
                int onRemind = entry.getReminder();
                String timeRemind = entry.getReminderInterval();
                int volumePercent = entry.getVolumn();
                String customMusic = entry.getCustomSounds();
                int lightButton = entry.getNotifyLight();
                int typeVibrate = entry.getVibration();
                String typeNotice = entry.getTypeNotice();


                // All reminder rows are removed first and one is inserted after, so the table ends
                // with a single row. Fields not copied keep their ReminderSettingEntry defaults.
                db.reminderSettingDao().deleteReminder();
                // This local shadows the field, so the entry field still holds the row read
                // earlier.
                ReminderSettingEntry entry = new ReminderSettingEntry();
                entry.setReminder(onRemind);
                entry.setStartReminder(startTime);
                entry.setEndReminder(endTime);
                entry.setReminderInterval(timeRemind);
                entry.setVolumn(volumePercent);
                entry.setCustomSounds(customMusic);
                entry.setNotifyLight(lightButton);
                entry.setVibration(typeVibrate);
                entry.setTypeNotice(typeNotice);
                db.reminderSettingDao().insertReminderSetting(entry);
            }
        } else {
            lnRate1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showListWaterFail(String error) {

        // Shows the presenter's error text briefly.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Counts down from now to endTime, updating the minute and second views each second, and
     * restarts with the reminder interval when it ends.
     */
    private void startCountdownTimer(String endTime) {
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        formatter.setLenient(false);

        Date otherDate = null;
        try {
            otherDate = formatter.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves timeEnd at 0, which makes finishInMillis negative.
        long timeEnd = otherDate != null ? otherDate.getTime() : 0;

        startTime = System.currentTimeMillis();

        long finishInMillis = (timeEnd - startTime);


        countDownTimer = new com.evrovo.dailywaterreminder.utilities.CountDownTimer(finishInMillis, 1000) {
            @Override
            public void onTick(long msToCountDown) {

                // Subtracting 1 ms shows the whole seconds just below the exact value, so 90000 ms
                // gives 89 seconds.
                Long seconds = (msToCountDown - 1) / 1000;
                String day = String.format("%02d", seconds / (3600 * 24));
                String hr = String.format("%02d", (seconds % (3600 * 24)) / 3600);

                if (hr != null) {
                    txtHours.setText("00");
                }
                // Continuing with 89 seconds: minutes are 89 % 3600 / 60 = 1, shown "01", and
                // seconds are 89 % 60 = 29, shown "29".
                String min = String.format("%02d", (seconds % (3600 * 24) % 3600) / 60);
                if (min != null) {
                    txtMinutes.setText(min);
                }
                String sec = String.format("%02d", (seconds % (3600 * 24) % 3600) % 60);
                if (sec != null) {
                    txtSeconds.setText(sec);
                }
            }

            @Override
            public void onFinish() {
                // Restart with the configured reminder interval (minutes)
                int time = Integer.parseInt(entry.getReminderInterval().split(" ")[0]) * 60 * 1000;
                // An interval whose first token is 30 gives 30 * 60 * 1000 = 1800000 ms before the
                // timer starts again.
                setmMillisInFuture(time);
                start();

            }

        }.start();
    }

    /**
     * Sets VALUANLE to 1 when healthy drinks reach the goal number and to 0 otherwise; 2000
     * against "2000 ml" gives 100 and so 1.
     */
    private void setValuable() {
        List<WaterTypeEntry> waterTypeEntryList = db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis()));

        int sumHealthy = 0, sumNotHealthy = 0;

        for (int i = 0; i < waterTypeEntryList.size(); i++) {
            if (waterTypeEntryList.get(i).isHealthyWater()) {
                sumHealthy += waterTypeEntryList.get(i).getSize();
            } else {
                sumNotHealthy += waterTypeEntryList.get(i).getSize();
            }
        }

        // Uses the raw ml total and the goal's number, with no unit conversion and no additions.
        int percent = ((sumHealthy * 100) / Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]));

        if (percent >= 100) {
            MyPreferenceHelper.setInt(MyPreferenceHelper.VALUANLE, 1, getActivity());
        } else {
            MyPreferenceHelper.setInt(MyPreferenceHelper.VALUANLE, 0, getActivity());
        }
    }

    /**
     * Extra ml per activity level: "Moderate" gives 250 and "Athletic" 550, while null,
     * "Sedentary" or any other text gives 0. Matches are case-sensitive.
     */
    private int getActivityLevelAddition() {
        int soLon = 0;
        if (profileEntry.getActivityLevel() == null || profileEntry.getActivityLevel().equals("Sedentary")) {
            soLon = 0;


        } else if (profileEntry.getActivityLevel().equals("Moderate")) {
            soLon = 250;
        } else if (profileEntry.getActivityLevel().equals("Athletic")) {
            soLon = 550;
        }
        return soLon;
    }

    /**
     * Shows today's healthy total against a goal adjusted by activity, weather and weight, and
     * stores that goal under VALUANLE.
     */
    private void setPercentWater() {
        List<WaterTypeEntry> waterTypeEntryList = db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis()));

        int sumHealthy = 0, sumNotHealthy = 0;

        for (int i = 0; i < waterTypeEntryList.size(); i++) {
            if (waterTypeEntryList.get(i).isHealthyWater()) {
                sumHealthy += waterTypeEntryList.get(i).getSize();
            } else {
                sumNotHealthy += waterTypeEntryList.get(i).getSize();
            }
        }
        int soWeather = 0;


        // Extra ml for weather: "Hot" gives 400 and "Cold" 100, while "Temperate", null or
        // anything else gives 0.
        if (null != profileEntry.getWeather()) {
            if (profileEntry.getWeather().equals("Hot")) {
                soWeather = 400;
            } else if (profileEntry.getWeather().equals("Temperate")) {
                soWeather = 0;
            } else if (profileEntry.getWeather().equals("Cold")) {
                soWeather = 100;
            }
        }


        int intakeGoal = 0;

        // setWeight runs inside the condition, so addMore is set before either branch reads it.
        if (setWeight() == 1) {
            // A 2000 goal with "Moderate" activity and "Hot" weather gives 2000 + 250 + 400 =
            // 2650. The additions are in ml, so a non-ml goal takes them divided by 30: 64 oz
            // gives 64 + 650 / 30 = 85.
            intakeGoal = Integer.valueOf(profileEntry.getIntakeGoal().split(" ")[0]) + (getActivityLevelAddition() + soWeather + addMore) / (unit.equals("ml") ? 1 : 30);
        } else {

            // For an equal or lower weight the weight amount is subtracted. With equal weights
            // addMore is 0, and the result matches the other branch.
            intakeGoal = Integer.valueOf(profileEntry.getIntakeGoal().split(" ")[0]) + (getActivityLevelAddition() + soWeather - addMore) / (unit.equals("ml") ? 1 : 30);
        }


        // Only healthy drinks count; a non-ml unit divides the ml total by 30.
        int sumWater = sumHealthy;
        if (!unit.equals("ml")) {
            sumWater = sumWater / 30;
        }
        count = sumWater + "" + "/" + intakeGoal;


        // onResume overwrites this value right after by calling setValuable.
        MyPreferenceHelper.setInt(MyPreferenceHelper.VALUANLE, intakeGoal, getActivity());
        txtCountMl.setText(count);


        if (unit.equals(ml)) {


            // Not capped: 2900 against a 2650 goal prints 290000 / 2650 = 109%.
            per = decimalFormat.format(sumWater * 100 / intakeGoal) + "" + "%";

            if (Integer.parseInt(decimalFormat.format(sumWater * 100 / intakeGoal)) >= 100) {
                int valuePer = Integer.parseInt(decimalFormat.format(sumWater * 100 / intakeGoal));
                txtPerCup.setText(valuePer + "%");
            } else {
                txtPerCup.setText(per);
            }
        } else {
            count = decimalFormat.format(sumWater / 30) + "" + "/" + intakeGoal;


            // Multiplying both sides by 30 cancels, so this equals sumWater * 100 / intakeGoal.
            per = decimalFormat.format(((sumWater * 100) * 30) / (intakeGoal * 30)) + "" + "%";


            if (Integer.parseInt(decimalFormat.format(((sumWater * 100) * 30) / (intakeGoal * 30))) >= 100) {
                int valuePer = Integer.parseInt(decimalFormat.format(((sumWater * 100) * 30) / (intakeGoal * 30)));
                txtPerCup.setText(valuePer + "%");
            } else {
                txtPerCup.setText(per);
            }
        }

    }


    /**
     * Returns 1 when the profile weight is above the stored WEIGHT reference, 2 when below and 0
     * when equal, and sets addMore along the way.
     */
    private int setWeight() {
        int type = 0;
        // Both weights are read as the first space-separated token and must parse as integers.
        String[] weight = MyPreferenceHelper.getString(MyPreferenceHelper.WEIGHT, getActivity()).split(" ");
        int weightDefault = Integer.parseInt(weight[0]);

        int weightNow = Integer.parseInt(profileEntry.getWeight().split(" ")[0]);


        if (weightNow == weightDefault) {


            addMore = 0;

        }
        if (weightNow > weightDefault) {
            type = 1;


            // The amount follows the ratio: 80 against 60 gives 80 * 30 / 60 = 40, and 50 against
            // 60 gives 25, which setPercentWater then subtracts.
            addMore = (weightNow * 30) / weightDefault;


        } else if (weightNow < weightDefault) {
            type = 2;

            addMore = (weightNow * 30) / weightDefault;

        }

        return type;

    }

    /**
     * Opens a ReportDialog for the given id on the host activity.
     */
    public void showReportDialog(int idNoty) {
        ReportDialog dialog = new ReportDialog(getActivity(), idNoty);
        dialog.show();
    }

    /**
     * Holds a notification content id for callers; no method in this fragment reads it.
     */
    public int getIdContentNotify() {
        return idContentNotify;
    }

    public void setIdContentNotify(int idContentNotify) {
        this.idContentNotify = idContentNotify;
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
