/*
 * Inserts one profile row and one reminder row through their DAOs and reads each table back. Each
 * table must hold exactly one row whose getters return every stored value in constructor order.
 */
package com.evrovo.dailywaterreminder.data.database;

import static org.junit.Assert.assertEquals;

import com.evrovo.dailywaterreminder.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The profile and reminder rows, stored as HomeActivity stores them on Start.
 */
@RunWith(RobolectricTestRunner.class)
public class DrinkWatterDatabaseTest {

    private DrinkWatterDatabase db;

    @Before
    public void setUp() throws Exception {
        // reset first closes and clears the held database, so getInstance builds a new one for
        // this test's application and each table starts empty.
        TestState.reset();
        db = DrinkWatterDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void profileRowRoundTrips() {
        db.profileDao().insertProfile(new ProfileEntry("Male", "80 Kg", "06:00 am", "11:00 pm", "2040 ml", "Sedentary", "Temperate"));

        List<ProfileEntry> profiles = db.profileDao().getProfiles();

        // Exactly one row shows the insert neither failed nor duplicated.
        assertEquals(1, profiles.size());
        ProfileEntry p = profiles.get(0);
        // Joining all seven fields into one string makes a failure show every field, including any
        // two swapped between columns.
        assertEquals("Male / 80 Kg / 06:00 am / 11:00 pm / 2040 ml / Sedentary / Temperate",
                p.getGender() + " / " + p.getWeight() + " / " + p.getWakeup() + " / " + p.getSleep() + " / "
                        + p.getIntakeGoal() + " / " + p.getActivityLevel() + " / " + p.getWeather());
    }

    @Test
    public void reminderRowRoundTrips() {
        // Vibration 0 and notify light 1 differ, so a swap of those two columns would fail the
        // check.
        db.reminderSettingDao().insertReminderSetting(
                new ReminderSettingEntry(1, "06:00 am", "11:00 pm", "Default", 60, "Classic", 0, 1, "Notification"));

        List<ReminderSettingEntry> reminders = db.reminderSettingDao().getReminderSettings();

        assertEquals(1, reminders.size());
        ReminderSettingEntry r = reminders.get(0);
        assertEquals("1 / 06:00 am / 11:00 pm / Default / 60 / Classic / 0 / 1 / Notification",
                r.getReminder() + " / " + r.getStartReminder() + " / " + r.getEndReminder() + " / "
                        + r.getReminderInterval() + " / " + r.getVolumn() + " / " + r.getCustomSounds() + " / "
                        + r.getVibration() + " / " + r.getNotifyLight() + " / " + r.getTypeNotice());
    }
}
