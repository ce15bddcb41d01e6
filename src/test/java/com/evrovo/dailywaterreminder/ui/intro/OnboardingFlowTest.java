/*
 * Walks the whole first run with the user's own choices: the launcher screen, then gender,
 * profile, setting and home, ending in a recorded MainActivity start. next() turns each recorded
 * start into a real activity built from the same Intent, so the extras every screen sends reach
 * the next one. click() idles past the app's tap guard after each tap, so the taps in a row all
 * register. The final checks read the saved profile row, the one reminder row and the
 * onboarding-done flag.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The first run, from the launcher to Start, with the user's own choices.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void firstRunSavesProfileAndRemindersAndOpensMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first launcher match, the same lookup StartApp uses, so the flow starts wherever the
        // manifest points.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity intro = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        click(intro.findViewById(R.id.btn_ok));

        Activity gender = next(intro);
        click(gender.findViewById(R.id.lnFemale));
        click(gender.findViewById(R.id.lnNext));

        Activity profile = next(gender);
        click(profile.findViewById(R.id.lnl_weight_atc_profile));
        Dialog weightDialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) weightDialog.findViewById(R.id.number_picker)).setValue(72);
        // The picker is set to 72 before OK, and the profile label then reads "72 Kg".
        click(weightDialog.findViewById(R.id.lnl_btn_dialog_weight_ok));
        assertEquals("72 Kg", text(profile, R.id.txt_weight_atc_profile));
        click(profile.findViewById(R.id.lnNext));
        // The weight preference is checked only after Next, where the profile screen saves it.
        assertEquals("72 Kg", MyPreferenceHelper.getString(MyPreferenceHelper.WEIGHT, app));

        Activity setting = next(profile);
        pickTime(setting, R.id.lnl_btn_wake_up, R.id.time_picker_start, R.id.lnl_btn_dialog_start_time_ok, 7);
        pickTime(setting, R.id.lnl_btn_sleep, R.id.time_picker_end, R.id.lnl_btn_dialog_end_time_ok, 22);
        // Hours 7 and 22, each with minute 30, come back in 12-hour form: 22:30 is shown as "10:30
        // pm".
        assertEquals("07:30 am", text(setting, R.id.txt_wake_up));
        assertEquals("10:30 pm", text(setting, R.id.txt_sleep));
        click(setting.findViewById(R.id.lnNext));

        Activity home = next(setting);
        // Start writes the profile, the reminder row and the onboarding flag, and records the
        // MainActivity start checked below.
        click(home.findViewById(R.id.lnStart));

        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        DrinkWatterDatabase db = DrinkWatterDatabase.getInstance(app);
        List<ProfileEntry> profiles = db.profileDao().getProfiles();
        assertEquals(1, profiles.size());
        ProfileEntry p = profiles.get(0);
        // 72 Kg is in the 70 to 74 Kg band, whose goal is 56 oz in HomeActivityTest's pound case,
        // and 56 × 30 = 1680 ml.
        assertEquals("Female / 72 Kg / 07:30 am / 10:30 pm / 1680 ml / Sedentary / Temperate",
                p.getGender() + " / " + p.getWeight() + " / " + p.getWakeup() + " / " + p.getSleep() + " / "
                        + p.getIntakeGoal() + " / " + p.getActivityLevel() + " / " + p.getWeather());
        List<ReminderSettingEntry> reminders = db.reminderSettingDao().getReminderSettings();
        assertEquals(1, reminders.size());
        ReminderSettingEntry r = reminders.get(0);
        // A single reminder row carries the chosen wake and sleep times, with Default interval,
        // volume 60, the Classic sound and Notification mode.
        assertEquals("1 / 07:30 am / 10:30 pm / Default / 60 / Classic / 1 / 1 / Notification",
                r.getReminder() + " / " + r.getStartReminder() + " / " + r.getEndReminder() + " / "
                        + r.getReminderInterval() + " / " + r.getVolumn() + " / " + r.getCustomSounds() + " / "
                        + r.getVibration() + " / " + r.getNotifyLight() + " / " + r.getTypeNotice());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(HomeActivity.COMPLETED_ONBOARDING_PREF_NAME, false));
    }

    /**
     * Opens a time dialog, turns its picker to hour:30 and taps OK.
     */
    private static void pickTime(Activity activity, int row, int picker, int ok, int hour) {
        click(activity.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker timePicker = dialog.findViewById(picker);
        // setHour and setMinute set the picker's 24-hour fields; the dialog's OK then formats them
        // for the row.
        timePicker.setHour(hour);
        timePicker.setMinute(30);
        click(dialog.findViewById(ok));
    }

    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the recorded Intent as it returns it, so each call to
        // next moves exactly one screen forward.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Clicks, then runs the main looper past the app's 1 s double-tap guard and ButterKnife's
     * re-enable post.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
