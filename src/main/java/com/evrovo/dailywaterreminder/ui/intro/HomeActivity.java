/*
 * Shows the daily water target computed from the onboarding answers and, on Start, saves them and
 * opens the main screen. onCreate reads gender, weight, unit and waking times from intent extras.
 * setSizeWater then matches the weight against the suggested table, fills water and
 * dailyWaterText, and stores the number under WATER_REQUIRED; the text is shown enlarged and bold
 * after the home caption. The Start handler writes a profile holding that water text and a default
 * reminder setting, clears water types and sets the onboarding flag before clearing the task for
 * MainActivity.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.intro.model.Weight;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    /**
     * Key in the default shared preferences, set to true when Start is pressed.
     */
    public static final String COMPLETED_ONBOARDING_PREF_NAME = "AMBE";
    private static final int REQUEST_APP_SETTINGS = 1414;

    @BindView(R.id.txt_ml)
    TextView txtMl;
    @BindView(R.id.lnStart)
    LinearLayout lnStart;

    @BindString(R.string.text_home)
    String textInHome;
    @BindString(R.string.sedentary)
    String sedentary;
    @BindString(R.string.temperate)
    String temperate;
    @BindString(R.string.minute_60)
    String minu60;
    @BindString(R.string.default_minutes)
    String defaultMinutes;
    @BindString(R.string.classic)
    String classic;
    @BindString(R.string.notify)
    String notify;

    private String gender;
    private String unitWeight;
    private String weight;
    private String startTime;
    private String endTime;
    /**
     * Suggested rows, each with a lower bound, an upper bound and result text; replaced in
     * onCreate.
     */
    private List<Weight> lstWeight = new ArrayList<>();
    private DrinkWatterDatabase db;
    private String dailyWaterText;
    /**
     * Starts empty so setSizeWater can tell that no table row matched. After it runs it holds text
     * such as "2400 ml" or "80 oz", which the saved profile stores.
     */
    private String water = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        db = DrinkWatterDatabase.getInstance(this);
        lstWeight = Util.getListWeightSuggested();

        // Only the text of WEIGHT before its first space is parsed, so that part must be an
        // integer, and a null UNITWEIGHT makes the unit check throw.
        unitWeight = getIntent().getStringExtra("UNITWEIGHT");
        weight = getIntent().getStringExtra("WEIGHT");
        gender = getIntent().getStringExtra("GENDER");
        startTime = getIntent().getStringExtra("STARTTIME");
        endTime = getIntent().getStringExtra("ENDTIME");

        // Sets dailyWaterText, which the span below reads, so it must run first.
        setSizeWater(unitWeight, weight);
        // Clears the view so that the appends build the caption followed by the target, e.g. the
        // caption then "2400 ml Daily".
        txtMl.setText("");
        SpannableString spannableString = new SpannableString(dailyWaterText);
        // Both spans cover the whole target text, doubling its size and making it bold; the
        // caption appended before it stays plain.
        spannableString.setSpan(new RelativeSizeSpan(2f), 0, spannableString.length(), 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
        txtMl.append(textInHome+" ");
        txtMl.append(spannableString);
    }

    /**
     * Looks up the weight in the suggested table. Bounds are inclusive and the first matching row
     * wins. For "Ibs" the bounds are doubled, the upper one plus 1 so that the bands meet, and the
     * result is divided by 30. A row with bounds 70–80 matches 140–161 lbs, and a result of 2400
     * gives "80 oz".
     */
    private void setSizeWater(String unit, String weight) {
        String dailyWaterNeeds = "";
        int sizeWater = 0;
        // Only the exact text "Ibs" takes the ounce path; any other unit is treated as kilograms
        // and shown in ml.
        if (unit.equals("Ibs")) {
            DecimalFormat formater = new DecimalFormat("#0");
            // With a null or empty table nothing is computed, dailyWaterText stays null and
            // WATER_REQUIRED is not written.
            if (lstWeight != null && lstWeight.size() != 0) {
                for (int i = 0;  i < lstWeight.size(); i++) {
                    if (Integer.parseInt(weight.split(" ")[0]) >= lstWeight.get(i).getLowerWeight()* 2 && Integer.parseInt(weight.split(" ")[0]) <= lstWeight.get(i).getUpperWeight()* 2 + 1) {
                        water = (formater.format(Double.parseDouble(lstWeight.get(i).getResult()) / 30)) + " oz";
                        // sizeWater is parsed back from the rounded ounce text, so WATER_REQUIRED
                        // holds ounces on this path.
                        sizeWater = Integer.parseInt(water.split(" ")[0]);
                        break;
                    }
                }
                // With no matching row, weights below 40 use the first row and above 90 the last.
                if (sizeWater == 0 && water.isEmpty()) {
                    // Halving brings pounds back to the table's scale: 70 lbs gives 35, which is
                    // below 40, so the first row is used.
                    int sizeW = Integer.parseInt(weight.split(" ")[0]) / 2;
                    if (sizeW < 40) {
                        // Here the result must be integer text and is rounded as in the matched
                        // path at the top: 2599 gives 87.
                        water = (formater.format((double) Integer.parseInt(lstWeight.get(0).getResult()) / 30)) + " oz";
                        sizeWater = Integer.parseInt(water.split(" ")[0]);
                    } else if (sizeW > 90) {
                        water = (formater.format((double) Integer.parseInt(lstWeight.get(lstWeight.size() - 1).getResult()) / 30)) + " oz";
                        sizeWater = Integer.parseInt(water.split(" ")[0]);
                    }
                }
                // If the weight lies within the table's span yet matches no row, water stays
                // empty, the text becomes " Daily" and 0 is stored.
                dailyWaterNeeds = water + " Daily";
                dailyWaterText = dailyWaterNeeds;
                MyPreferenceHelper.setInt(MyPreferenceHelper.WATER_REQUIRED, sizeWater, this);
            }
        }
        else {
            if (lstWeight != null && lstWeight.size() != 0) {
                for (int i = 0; i < lstWeight.size(); i++) {
                    // Kilogram weights are compared with the bounds as they are. A row with bounds
                    // 70–80 matches 75, and its result text, e.g. "2400", serves both as the ml
                    // text and as the number stored.
                    if (Integer.parseInt(weight.split(" ")[0]) >= lstWeight.get(i).getLowerWeight() && Integer.parseInt(weight.split(" ")[0]) <= lstWeight.get(i).getUpperWeight()) {
                        water = (lstWeight.get(i).getResult()) + " ml";
                        sizeWater = Integer.parseInt(lstWeight.get(i).getResult());
                        break;
                    }
                }
                if (sizeWater == 0 && water.isEmpty()) {
                    // Here the weight is compared unchanged: 35 uses the first row and 95 the
                    // last.
                    int sizeW = Integer.parseInt(weight.split(" ")[0]);
                    if (sizeW < 40) {
                        water = (lstWeight.get(0).getResult()) + " ml";
                        sizeWater = Integer.parseInt(water.split(" ")[0]);
                    } else if (sizeW > 90) {
                        water = (lstWeight.get(lstWeight.size() - 1).getResult()) + " ml";
                        sizeWater = Integer.parseInt(water.split(" ")[0]);
                    }
                }
                dailyWaterNeeds = water + " Daily";
                dailyWaterText = dailyWaterNeeds;
                MyPreferenceHelper.setInt(MyPreferenceHelper.WATER_REQUIRED, sizeWater, this);
            }
        }
    }




    @OnClick(R.id.lnStart)
    public void onViewClicked(View view) {
        Util.removeDoubleClick(view);
        Intent intent = new Intent(HomeActivity.this, MainActivity.class);
        // water is the text setSizeWater left, e.g. "80 oz", so the profile keeps the unit inside
        // the text; activity level and climate start as the sedentary and temperate strings.
        db.profileDao().insertProfile(new ProfileEntry(gender, weight, startTime, endTime, water, sedentary, temperate));
        // The reminder setting starts from the same waking times with the default-minutes string,
        // 60, and the classic and notify strings.
        db.reminderSettingDao().insertReminderSetting(new ReminderSettingEntry(1, startTime, endTime, defaultMinutes, 60, classic, 1, 1, notify));
        // Water types stored by any earlier run are removed.
        db.waterTypeDao().deleteAllWaterType();
        //set Onboarding completed, once the profile and reminder rows exist.
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean(COMPLETED_ONBOARDING_PREF_NAME, true);
        editor.apply();
        // Clearing the task leaves MainActivity as the only activity, so back does not return to
        // the onboarding screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        HomeActivity.this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes "Sub" under mainSub each time this activity is destroyed, whether or not Start
        // was pressed.
        MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.mainSub, "Sub");
    }
}
