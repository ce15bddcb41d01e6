/*
 * Tests which warning Util.showNoticeAddUnhealthyWater posts on the EventBus after a drink is
 * added. The test registers itself as a subscriber and, for each case, rebuilds the profile with
 * the given goal and today's drinks. It then calls the method with the last drink and reduces the
 * posted message to its level suffix. Bands are checked for both millilitre and ounce goals.
 */
package com.evrovo.dailywaterreminder.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * Collects the text of each MessageEvent received, in arrival order.
     */
    private final List<String> posted = new ArrayList<>();
    private Context context;
    private DrinkWatterDatabase db;

    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event.getMessage());
    }

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        context = RuntimeEnvironment.getApplication();
        db = DrinkWatterDatabase.getInstance(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Saves today's drinks, given as name and ml pairs, and returns the warning posted for the last
     * one ("" for none).
     */
    private String warning(String goal, Object... drinks) {
        // Clears the profile and all drinks first, so each call sees only its own goal and drinks.
        db.profileDao().deleteProfile();
        // Only the goal changes between calls. Its unit, ml or oz, decides which bands apply.
        db.profileDao().insertProfile(new ProfileEntry("Male", "70 Kg", "06:00", "22:00", goal, "Sedentary", "Temperate"));
        db.waterTypeDao().deleteAllWaterType();
        // Today's day key in yyyyMMdd form, so the rows count as today's drinks.
        String day = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        WaterTypeEntry last = null;
        // Arguments come in pairs, a name at each even index and an amount at the next. An odd
        // count or the wrong types would throw here.
        for (int i = 0; i < drinks.length; i += 2) {
            String name = (String) drinks[i];
            // A different icon per row, as the day query groups by icon.
            last = new WaterTypeEntry((Integer) drinks[i + 1], String.valueOf(i), name,
                    System.currentTimeMillis(), day, 1, name.equals("Water"));
            db.waterTypeDao().insertWater(last);
        }
        // Cleared right before the call, so only messages from this call are counted.
        posted.clear();
        Util.showNoticeAddUnhealthyWater(db, last, context);
        // At most one message is allowed, and the failure text lists what was posted.
        assertTrue(posted.toString(), posted.size() <= 1);
        // "add_unhealthy_water_level_1" becomes "level_1", and no message becomes "".
        return posted.isEmpty() ? "" : posted.get(0).replace("add_unhealthy_water_", "");
    }

    @Test
    public void millilitreWarningBands() {
        // Coffee alone: 300 ml posts nothing, 301 gives level 1, and 350 gives level 2.
        assertEquals("", warning("2000 ml", "Coffee", 300));
        assertEquals("level_1", warning("2000 ml", "Coffee", 301));
        // Two coffee rows add up to 349 ml, so a drink's band uses its day total, not the last row
        // alone.
        assertEquals("level_1", warning("2000 ml", "Coffee", 200, "Coffee", 149));
        assertEquals("level_2", warning("2000 ml", "Coffee", 350));
        assertEquals("", warning("2000 ml", "Beer", 250));
        assertEquals("level_1", warning("2000 ml", "Beer", 329));
        assertEquals("level_2", warning("2000 ml", "Beer", 330));
        assertEquals("", warning("2000 ml", "Wine", 70));
        assertEquals("level_1", warning("2000 ml", "Wine", 99));
        assertEquals("level_2", warning("2000 ml", "Wine", 100));
        // Each drink is judged by its own total: beer does not count toward coffee's band.
        assertEquals("", warning("2000 ml", "Beer", 600, "Coffee", 100));
        // Unhealthy drinks over half the goal post level 3 whatever the drink's own band.
        assertEquals("", warning("2000 ml", "Beer", 900, "Coffee", 100));
        // With a 2000 ml goal, 900 + 100 = 1000 is exactly half and posts nothing, while 901 + 100
        // = 1001 is over half.
        assertEquals("level_3", warning("2000 ml", "Beer", 901, "Coffee", 100));
        // Healthy drinks post nothing, even over the limit.
        assertEquals("", warning("2000 ml", "Beer", 1500, "Water", 300));
    }

    @Test
    public void ounceWarningBandsUseWholeOunces() {
        // Coffee's level-1 band is 10 whole ounces, wine's 2.
        assertEquals("", warning("64 oz", "Coffee", 299));
        // Amounts are converted as ml / 30 with the fraction dropped: 299 ml is 9 oz, 329 is 10
        // and 330 is 11.
        assertEquals("level_1", warning("64 oz", "Coffee", 329));
        assertEquals("level_2", warning("64 oz", "Coffee", 330));
        assertEquals("", warning("64 oz", "Beer", 269));
        // 269 ml is 8 oz and 270 ml is 9 oz, where beer's first warning starts.
        assertEquals("level_1", warning("64 oz", "Beer", 270));
        assertEquals("level_2", warning("64 oz", "Beer", 330));
        assertEquals("", warning("64 oz", "Wine", 59));
        // 89 ml is 2 oz and 90 ml is 3 oz, wine's level-2 amount.
        assertEquals("level_1", warning("64 oz", "Wine", 89));
        assertEquals("level_2", warning("64 oz", "Wine", 90));
        // Half of 64 is 32: 989 ml is 32 oz, 990 ml is 33.
        assertEquals("level_2", warning("64 oz", "Coffee", 989));
        assertEquals("level_3", warning("64 oz", "Coffee", 990));
    }
}
