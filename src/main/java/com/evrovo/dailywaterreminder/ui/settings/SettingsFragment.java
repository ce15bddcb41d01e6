/*
 * Shows and edits the user's water profile (unit, weight, gender, activity level, weather and
 * daily intake goal) on one screen. The first stored profile is loaded when the view is created,
 * and its values are copied into labels. Each row opens a dialog that reports back through
 * onClickBtnOk, which updates the labels; a weight or unit change also recomputes the intake goal
 * or converts the values. The labels are the working state: updateSetting rebuilds the stored
 * profile from them on stop, on the back button and on an "S" event-bus message. A banner ad is
 * loaded into the view unless the stored payment status hides it.
 */
package com.evrovo.dailywaterreminder.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.AdsClass;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.interfaces.OnFragmentManager;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.dialogs.ActivityLevelDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.GenderDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.IntakeGoalDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.UnitDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.WeatherDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.WeightDialog;
import com.evrovo.dailywaterreminder.ui.intro.model.Weight;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends Fragment implements IOnClickBtnOkDialog {

    /**
     * Callback run from onDestroy. It must be set through setmOnViewDestroy before the fragment is
     * destroyed, because onDestroy calls it without a null check.
     */
    public interface OnViewDestroy {
        void onDestroy();
    }

    private OnViewDestroy mOnViewDestroy;

    public void setmOnViewDestroy(OnViewDestroy mOnViewDestroy) {
        this.mOnViewDestroy = mOnViewDestroy;
    }

    /**
     * kgMl and ibsOz hold the two unit labels. kgMl is compared with the dialog result in the
     * "UNIT" case to pick the direction of conversion.
     */
    @BindString(R.string.kg_ml)
    String kgMl;
    @BindString(R.string.ibs)
    String ibsOz;
    @BindView(R.id.img_fr_setting_back)
    GPSImageView imgBack;
    @BindView(R.id.rll_unit)
    RelativeLayout rllUnit;
    @BindView(R.id.rll_activity_level)
    RelativeLayout rllActivityLevel;
    @BindView(R.id.rll_weather)
    RelativeLayout rllWeather;
    @BindView(R.id.rll_intake_goal)
    RelativeLayout rllIntakeGoal;
    @BindView(R.id.rll_gender)
    RelativeLayout rllGender;
    @BindView(R.id.rll_weight)
    RelativeLayout rllWeight;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_activity_level)
    TextView txtActivityLevel;
    @BindView(R.id.txt_weather)
    TextView txtWeather;
    @BindView(R.id.txt_intake_goal)
    TextView txtIntakeGoal;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.txt_weight)
    TextView txtWeight;
    private View view;
    private OnFragmentManager listener;
    /**
     * "#0" prints whole numbers only. For example, "141 Ibs" halves to 70.5, which prints as 70
     * under DecimalFormat's default half-even rounding.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0");
    private DrinkWatterDatabase db;
    /**
     * Profile loaded in onCreateView. updateSetting reuses only its wake-up and sleep values and
     * takes every other field from the labels.
     */
    private ProfileEntry profileEntry;
    RelativeLayout rlAds;
    AdView adView;

    /**
     * Event-bus handler that reacts only to the message "S", saving the current labels. Events can
     * arrive only between onAttach and onDetach, where registration is added and removed.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("S")) {
            updateSetting();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
        // The host activity must implement OnFragmentManager, which the back button uses to leave
        // settings. Any other host fails at attach time.
        if (context instanceof OnFragmentManager) {
            listener = (OnFragmentManager) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement onViewSelected");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Fills the BindView and BindString fields; this must happen before any label or unit
        // string is used.
        ButterKnife.bind(this, view);
        db = DrinkWatterDatabase.getInstance(getContext());
        db.profileDao().getProfiles();
        // Expects at least one stored profile and uses only the first row. With an empty table,
        // get(0) throws.
        profileEntry = db.profileDao().getProfiles().get(0);
        rlAds = view.findViewById(R.id.rlAds);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing payment preference (null) or the value "NO_PAYMENT" shows rlAds and loads a
        // large banner into it. Any other stored value hides the container and leaves adView null.
        String payStatus = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, getContext());
        if (payStatus != null) {
            if (payStatus.equals("NO_PAYMENT")) {
                rlAds.setVisibility(View.VISIBLE);
                adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds,
                        "YOUR_AD_UNIT_ID", AdSize.LARGE_BANNER);
            } else {
                rlAds.setVisibility(View.GONE);
            }
        } else {
            rlAds.setVisibility(View.VISIBLE);
            adView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds,
                    "YOUR_AD_UNIT_ID", AdSize.LARGE_BANNER);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // adView is null when no banner was loaded, hence the null checks here, in onResume and in
        // onDestroy.
        if(adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Weight is stored as "<number> <unit>", e.g. "70 Kg". The second space-separated token
        // picks the unit label, so a value without a space throws here. "Kg" and "kg" count as
        // metric; anything else, such as "154 Ibs", shows the imperial label.
        if ((profileEntry.getWeight().split(" ")[1].equals("Kg")) || (profileEntry.getWeight().split(" ")[1].equals("kg"))) {
            txtUnit.setText(kgMl);
        } else {
            txtUnit.setText(ibsOz);
        }

        txtIntakeGoal.setText(profileEntry.getIntakeGoal());
        txtGender.setText(profileEntry.getGender());
        txtWeight.setText(profileEntry.getWeight());
        txtActivityLevel.setText(profileEntry.getActivityLevel());
        txtWeather.setText(profileEntry.getWeather());
    }

    /**
     * Receives each dialog's result: flag names the setting that changed and value is the new
     * label text. An unmatched flag has no effect. Nothing is saved here; saving waits for
     * updateSetting.
     */
    @Override
    public void onClickBtnOk(String flag, String value) {
        switch (flag) {
            case "GENDER":
                txtGender.setText(value);
                break;
            case "INTAKE_GOAL":
                txtIntakeGoal.setText(value);
                break;
            case "WEATHER":
                txtWeather.setText(value);
                break;
            case "ACT_LEVEL":
                txtActivityLevel.setText(value);
                break;
            // After the new weight is shown, the intake goal is derived again from the suggested
            // weight bands in Util, using the number before the first space. The metric branch
            // runs only when the unit label text is exactly "Kg, ml".
            case "WEIGHT":
                txtWeight.setText(value);
                DecimalFormat df = new DecimalFormat("#0");
                String intakeGoalResult = "";
                List<Weight> listWeightSuggested = Util.getListWeightSuggested();
                if (txtUnit.getText().toString().equals("Kg, ml")) {
                    if (listWeightSuggested != null && (listWeightSuggested.size() != 0)) {
                        // Takes the first band whose lower and upper bounds both include the
                        // weight. For example, a band 50..60 with result "2000" turns "55 Kg" into
                        // "2000 ml".
                        for (int i = 0; i < listWeightSuggested.size(); i++) {
                            if ((Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) >= listWeightSuggested.get(i).getLowerWeight() && Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) <= listWeightSuggested.get(i).getUpperWeight())) {
                                intakeGoalResult = listWeightSuggested.get(i).getResult() + " ml";
                                break;
                            }
                        }
                        // A weight below the first band gets the first band's result, and one
                        // above the last band gets the last band's. A weight that no band covers
                        // and that lies inside the ends leaves intakeGoalResult empty, so the
                        // label is cleared.
                        if (Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) < listWeightSuggested.get(0).getLowerWeight()) {
                            intakeGoalResult = listWeightSuggested.get(0).getResult() + " ml";
                        }
                        if (Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) > listWeightSuggested.get(listWeightSuggested.size() - 1).getUpperWeight()) {
                            intakeGoalResult = listWeightSuggested.get(listWeightSuggested.size() - 1).getResult() + " ml";
                        }
                        txtIntakeGoal.setText(intakeGoalResult);
                    }
                } else {
                    // Imperial path: band bounds are doubled, as in onboarding, the upper one plus 1
                    // so that the bands meet; results are divided by 30 before printing.
                    if (listWeightSuggested != null && (listWeightSuggested.size() != 0)) {
                        // Same band search in pounds. Band 50..60 becomes 100..121, so "110 Ibs"
                        // matches, and "2000" gives 2000 / 30 = 66 by integer division, printed as
                        // "66 oz".
                        for (int i = 0; i < listWeightSuggested.size(); i++) {
                            if ((Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) >= listWeightSuggested.get(i).getLowerWeight() * 2 && Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) <= listWeightSuggested.get(i).getUpperWeight() * 2 + 1)) {
                                intakeGoalResult = df.format(Integer.parseInt(listWeightSuggested.get(i).getResult()) / 30) + " oz";
                                break;
                            }
                        }
                        if (Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) < listWeightSuggested.get(0).getLowerWeight() * 2) {
                            intakeGoalResult = df.format(Integer.parseInt(listWeightSuggested.get(0).getResult()) / 30) + " oz";
                        }
                        if (Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) > listWeightSuggested.get(listWeightSuggested.size() - 1).getUpperWeight() * 2 + 1) {
                            intakeGoalResult = df.format(Integer.parseInt(listWeightSuggested.get(listWeightSuggested.size() - 1).getResult()) / 30) + " oz";
                        }
                        txtIntakeGoal.setText(intakeGoalResult);
                    }
                }
                break;
            case "UNIT":
                // Converts only when the chosen unit differs from the one shown, so picking the
                // same unit again leaves the values untouched.
                if (!txtUnit.getText().toString().equals(value)) {
                    txtUnit.setText(value);
                    if (value.equals(kgMl)) {
                        // To metric: the goal in oz is multiplied by 30 and the weight in pounds
                        // is halved. For example, "66 oz" becomes "1980 ml" and "140 Ibs" becomes
                        // "70 Kg".
                        txtIntakeGoal.setText(Integer.parseInt(txtIntakeGoal.getText().toString().split(" ")[0]) * 30 + " ml");
                        txtWeight.setText(decimalFormat.format(Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) * 0.5) + " Kg");
                    } else {
                        // To imperial: the goal is divided by 30 with integer division and the
                        // weight is doubled. For example, "2000 ml" becomes "66 oz" and "70 Kg"
                        // becomes "140 Ibs", so 2000 ml converted there and back returns as 1980
                        // ml.
                        txtIntakeGoal.setText(decimalFormat.format(Integer.parseInt(txtIntakeGoal.getText().toString().split(" ")[0]) / 30) + " oz");
                        txtWeight.setText(Integer.parseInt(txtWeight.getText().toString().split(" ")[0]) * 2 + " Ibs");
                    }
                }
                break;
        }
    }

    /**
     * Each row opens its dialog preset with the current label text, with this fragment as the
     * callback that receives the result in onClickBtnOk.
     */
    @OnClick({R.id.rll_unit, R.id.rll_activity_level, R.id.rll_weather, R.id.rll_intake_goal, R.id.rll_gender, R.id.rll_weight, R.id.img_fr_setting_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_gender:
                GenderDialog genderDialog = new GenderDialog(getContext(), this);
                genderDialog.setCheckBox(txtGender.getText().toString());
                genderDialog.show();
                break;
            case R.id.rll_intake_goal:
                IntakeGoalDialog intakeGoalDialog = new IntakeGoalDialog(getContext(), this);
                intakeGoalDialog.setTextIntakeGoal(txtIntakeGoal.getText().toString());
                intakeGoalDialog.show();
                break;
            case R.id.rll_weather:
                WeatherDialog weatherDialog = new WeatherDialog(getContext(), this);
                weatherDialog.setCheckBox(txtWeather.getText().toString());
                weatherDialog.show();
                break;
            case R.id.rll_activity_level:
                ActivityLevelDialog activityDialog = new ActivityLevelDialog(getContext(), this);
                activityDialog.setCheckBox(txtActivityLevel.getText().toString());
                activityDialog.show();
                break;
            case R.id.rll_weight:
                WeightDialog weightDialog = new WeightDialog(getContext(), this);
                weightDialog.setNumber(txtWeight.getText().toString());
                weightDialog.show();
                break;
            case R.id.rll_unit:
                UnitDialog unitDialog = new UnitDialog(getContext(), this);
                unitDialog.setCheckBox(txtUnit.getText().toString());
                unitDialog.show();
                break;
            case R.id.img_fr_setting_back:
                // Saves before asking the host to leave, so the stored profile matches the labels
                // at the moment of leaving.
                updateSetting();
                listener.onClickImageBackInSetting();
                break;
        }
    }

    /**
     * Replaces the stored profile by deleting through deleteProfile and then inserting a new entry
     * built from five labels plus the loaded wake-up and sleep values. The unit is not stored on
     * its own; the unit token inside the weight text carries it, and onActivityCreated reads it
     * back.
     */
    private void updateSetting() {
        db.profileDao().deleteProfile();
        ProfileEntry profileEntry = new ProfileEntry(txtGender.getText().toString(), txtWeight.getText().toString(), this.profileEntry.getWakeup(), this.profileEntry.getSleep(), txtIntakeGoal.getText().toString(), txtActivityLevel.getText().toString(), txtWeather.getText().toString());
        db.profileDao().insertProfile(profileEntry);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves on every stop, so edits persist even when the screen is left without the back
        // button.
        updateSetting();
    }

    @Override
    public void onDestroy() {
        // Notifies the destroy listener first; it must have been set, or this throws.
        mOnViewDestroy.onDestroy();
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) {
            adView.resume();
        }
        ((MainActivity) getActivity()).showSettingFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
