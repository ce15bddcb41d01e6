package com.evrovo.dailywaterreminder.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The daily goal rule and the onboarding-done flag. HomeActivity gets the extras SettingActivity
 * sends; the weight is the profile label, "<value> <unit>".
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void poundsMatchDoubledBandsAndGiveOunces() {
        // 150 Ibs is in the 75-79 Kg band doubled (150-158): 1920 ml / 30 = 64 oz.
        assertGoal("Ibs", "150 Ibs", "64 oz", 64);
        // An odd weight at a band's top, 149 Ibs, still has a band (70-74 Kg: 140-149).
        assertGoal("Ibs", "149 Ibs", "56 oz", 56);
    }

    @Test
    public void weightsOutsideTheBandsTakeTheEndBands() {
        assertGoal("Kg", "30 Kg", "960 ml", 960);
        assertGoal("Kg", "120 Kg", "2160 ml", 2160);
        // 300 Ibs halves to 150, above 90: the last band's 2160 ml / 30.
        assertGoal("Ibs", "300 Ibs", "72 oz", 72);
    }

    @Test
    public void leavingWithoutStartDoesNotFinishOnboarding() {
        home("Kg", "72 Kg").pause().stop().destroy();

        assertFalse(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(HomeActivity.COMPLETED_ONBOARDING_PREF_NAME, false));
        assertTrue(DrinkWatterDatabase.getInstance(app).profileDao().getProfiles().isEmpty());
        // The next launch reaches the gender screen again instead of skipping to MainActivity.
        SelectGenderActivity gender = Robolectric.buildActivity(SelectGenderActivity.class).setup().get();
        assertFalse(gender.isFinishing());
        assertNull(shadowOf(gender).getNextStartedActivity());
    }

    private void assertGoal(String unit, String weight, String goal, int stored) {
        HomeActivity activity = home(unit, weight).get();
        assertEquals("You should drink " + goal + " Daily",
                ((TextView) activity.findViewById(R.id.txt_ml)).getText().toString());
        assertEquals(stored, MyPreferenceHelper.getInt(MyPreferenceHelper.WATER_REQUIRED, app));
    }

    private ActivityController<HomeActivity> home(String unit, String weight) {
        Intent intent = new Intent(app, HomeActivity.class)
                .putExtra("GENDER", "Male")
                .putExtra("UNITWEIGHT", unit)
                .putExtra("WEIGHT", weight)
                .putExtra("STARTTIME", "06:00 am")
                .putExtra("ENDTIME", "11:00 pm");
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }
}
