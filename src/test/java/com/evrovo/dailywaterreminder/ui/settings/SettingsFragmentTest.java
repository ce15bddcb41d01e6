/*
 * Tests the settings screen of MainActivity under Robolectric. Each test stores an onboarded
 * profile through TestState, starts MainActivity and taps the settings button. It then edits
 * values through each row's dialog and checks the texts on screen and the single ProfileEntry row
 * in the database. Every click is followed by draining the main looper, so posted work such as
 * showing a dialog or swapping a fragment has run before anything is asserted. The tests cover
 * goals derived from weight, unit conversion, and the three points at which edits are written:
 * back, the "S" event and onStop.
 */
package com.evrovo.dailywaterreminder.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.mains.MainFragment;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.shawnlin.numberpicker.NumberPicker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Handle used only by stored() to read back the profile rows the screen writes.
     */
    private DrinkWatterDatabase db;
    /**
     * Kept so a test can drive the activity's lifecycle later, as the onStop test does with pause
     * and stop.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        db = DrinkWatterDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Saves the rows HomeActivity's Start saves, starts MainActivity and opens the settings. */
    private void openSettings(String weight, String goal) {
        // Weight and goal are given in their display form with the unit, such as "70 Kg" or "140
        // Ibs", and the settings rows show them in that form.
        TestState.onboarded(RuntimeEnvironment.getApplication(), "Female", weight, goal);
        // setup() carries the activity through create, start and resume, so its views exist before
        // the navigation click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Opens the settings fragment. The idle that follows lets that change finish, so the
        // settings rows can be found.
        activity.findViewById(R.id.lnl_btn_naviga_setting).performClick();
        idle();
    }

    /**
     * With Robolectric's paused looper, posted runnables wait until the main looper is idled, so
     * dialogs and fragment changes would not appear without this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts without checking, so the id must name a TextView in the activity's current view
     * hierarchy.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the most recently shown dialog, so the row click must open a new one; otherwise an
     * older dialog comes back.
     */
    private Dialog open(int row) {
        activity.findViewById(row).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the row's dialog, taps the option row and OK. */
    private void choose(int row, int option, int ok) {
        Dialog dialog = open(row);
        // Selects one option inside the dialog. OK then applies that selection.
        dialog.findViewById(option).performClick();
        // ButterKnife lets one click through per frame.
        idle();
        dialog.findViewById(ok).performClick();
        idle();
    }

    private void weight(int value) {
        Dialog dialog = open(R.id.rll_weight);
        ((NumberPicker) dialog.findViewById(R.id.number_picker)).setValue(value);
        // The picker value is set directly rather than scrolled, and the OK handler applies it.
        dialog.findViewById(R.id.lnl_btn_dialog_weight_ok).performClick();
        idle();
    }

    /**
     * Asserting exactly one row means a save that inserted instead of updating would fail here.
     */
    private ProfileEntry stored() {
        List<ProfileEntry> rows = db.profileDao().getProfiles();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void editsThroughDialogsAreSavedOnBack() {
        openSettings("70 Kg", "1680 ml");
        assertEquals("Kg, ml", text(R.id.txt_unit));
        assertEquals("70 Kg", text(R.id.txt_weight));
        assertEquals("1680 ml", text(R.id.txt_intake_goal));

        // A first look at the weight dialog checks that the picker starts at the stored 70 and the
        // OK button is fully visible. Dismissing the dialog without OK leaves the weight as it
        // was.
        Dialog weightDialog = open(R.id.rll_weight);
        assertEquals(70, ((NumberPicker) weightDialog.findViewById(R.id.number_picker)).getValue());
        TestState.assertShownWhole(weightDialog.findViewById(R.id.lnl_btn_dialog_weight_ok));
        weightDialog.dismiss();
        // A new weight recomputes the goal: 82 Kg gives 2040 ml.
        weight(82);
        assertEquals("82 Kg", text(R.id.txt_weight));
        assertEquals("2040 ml", text(R.id.txt_intake_goal));

        // Switching to imperial converts both values: 2040 ml / 30 = 68 oz and 82 Kg × 2 = 164
        // Ibs.
        choose(R.id.rll_unit, R.id.rll_ibs_fl, R.id.lnl_btn_dialog_unit_ok);
        assertEquals("Ibs, oz", text(R.id.txt_unit));
        assertEquals("68 oz", text(R.id.txt_intake_goal));
        assertEquals("164 Ibs", text(R.id.txt_weight));

        // The goal dialog shows the current goal in the new unit, and OK without a change keeps 68
        // oz.
        Dialog goal = open(R.id.rll_intake_goal);
        assertEquals("68 oz", ((TextView) goal.findViewById(R.id.txt_intake_goal_ml)).getText().toString());
        goal.findViewById(R.id.lnl_btn_dialog_intake_goal_ok).performClick();
        idle();
        assertEquals("68 oz", text(R.id.txt_intake_goal));

        choose(R.id.rll_gender, R.id.rll_male, R.id.lnl_btn_dialog_gender_ok);
        choose(R.id.rll_activity_level, R.id.rll_athletic, R.id.lnl_btn_dialog_atc_level_ok);
        choose(R.id.rll_weather, R.id.rll_hot, R.id.lnl_btn_dialog_weather_ok);
        assertEquals("Male", text(R.id.txt_gender));
        assertEquals("Athletic", text(R.id.txt_activity_level));
        assertEquals("Hot", text(R.id.txt_weather));

        // Back writes every edit to the single row and returns to MainFragment. Wakeup and sleep
        // were not edited, so they keep 06:00 am and 11:00 pm.
        activity.findViewById(R.id.img_fr_setting_back).performClick();
        idle();

        ProfileEntry row = stored();
        assertEquals("Male", row.getGender());
        assertEquals("164 Ibs", row.getWeight());
        assertEquals("68 oz", row.getIntakeGoal());
        assertEquals("Athletic", row.getActivityLevel());
        assertEquals("Hot", row.getWeather());
        assertEquals("06:00 am", row.getWakeup());
        assertEquals("11:00 pm", row.getSleep());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_setting) instanceof MainFragment);
        // The main screen picks up the new unit, and the add button is shown again.
        assertEquals("oz", text(R.id.txt_unit_main));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rll_btn_naviga_add).getVisibility());
    }

    @Test
    public void imperialWeightTakesDoubledBands() {
        // Starts in imperial, with both onboarding values already in Ibs and oz.
        openSettings("140 Ibs", "64 oz");
        assertEquals("Ibs, oz", text(R.id.txt_unit));

        // 150 Ibs lies in the 75-79 Kg band doubled (150-159): 1920 / 30, as in onboarding.
        weight(150);
        assertEquals("150 Ibs", text(R.id.txt_weight));
        assertEquals("64 oz", text(R.id.txt_intake_goal));
        // Below the first band (80 Ibs) and above the last (181 Ibs) the end bands apply.
        weight(1);
        // At 30 ml to the ounce, as in the unit switch, the two end goals are 960 ml and 2160 ml.
        assertEquals("32 oz", text(R.id.txt_intake_goal));
        weight(400);
        assertEquals("72 oz", text(R.id.txt_intake_goal));
    }

    @Test
    public void unitSwitchConvertsOnlyWhenTheUnitChanges() {
        openSettings("70 Kg", "1680 ml");

        // Pressing OK with the current unit still checked must leave both values untouched.
        Dialog unit = open(R.id.rll_unit);
        assertTrue(((CheckBox) unit.findViewById(R.id.cb_kg_ml)).isChecked());
        unit.findViewById(R.id.lnl_btn_dialog_unit_ok).performClick();
        idle();
        assertEquals("1680 ml", text(R.id.txt_intake_goal));
        assertEquals("70 Kg", text(R.id.txt_weight));

        choose(R.id.rll_unit, R.id.rll_ibs_fl, R.id.lnl_btn_dialog_unit_ok);
        // Choosing imperial a second time converts nothing more, so the goal stays 1680 / 30 = 56
        // and is not divided again.
        choose(R.id.rll_unit, R.id.rll_ibs_fl, R.id.lnl_btn_dialog_unit_ok);
        assertEquals("56 oz", text(R.id.txt_intake_goal));
        assertEquals("140 Ibs", text(R.id.txt_weight));

        // Going back multiplies: 56 × 30 = 1680 and 140 / 2 = 70, which restores the onboarding
        // values exactly.
        choose(R.id.rll_unit, R.id.rll_kg_ml, R.id.lnl_btn_dialog_unit_ok);
        assertEquals("Kg, ml", text(R.id.txt_unit));
        assertEquals("1680 ml", text(R.id.txt_intake_goal));
        assertEquals("70 Kg", text(R.id.txt_weight));
    }

    @Test
    public void editsAreSavedOnTheSEventAndOnStop() {
        openSettings("70 Kg", "1680 ml");

        choose(R.id.rll_gender, R.id.rll_male, R.id.lnl_btn_dialog_gender_ok);
        // The check right after post, with no idle, passes only if the save runs during the post
        // itself.
        EventBus.getDefault().post(new MessageEvent("S"));
        assertEquals("Male", stored().getGender());

        choose(R.id.rll_weather, R.id.rll_cold, R.id.lnl_btn_dialog_weather_ok);
        // Stopping the activity saves the later weather edit. The gender saved earlier stays in
        // the same single row.
        controller.pause().stop();
        assertEquals("Cold", stored().getWeather());
        assertEquals("Male", stored().getGender());
    }
}
