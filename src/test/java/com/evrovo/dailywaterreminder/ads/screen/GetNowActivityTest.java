/*
 * Starts GetNowActivity and reads its hour, minute and second labels. They show 24:00:00 at once
 * and 23:59:58 after two seconds of main-looper time, and they do not change after the activity is
 * destroyed.
 */
package com.evrovo.dailywaterreminder.ads.screen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GetNowActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    /**
     * Joins the three labels with colons, as in 23:59:58, so one assert checks them together.
     */
    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtHour)).getText() + ":"
                + ((TextView) activity.findViewById(R.id.txtMinute)).getText() + ":"
                + ((TextView) activity.findViewById(R.id.txtSeconds)).getText();
    }

    @Test
    public void shows24HoursThenCountsDown() {
        ActivityController<GetNowActivity> controller = Robolectric.buildActivity(GetNowActivity.class).setup();
        GetNowActivity activity = controller.get();
        assertEquals("24:00:00", shown(activity));

        // Moves the main looper's clock two seconds ahead and runs every tick due by then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("23:59:58", shown(activity));

        // A destroyed screen's countdown stops.
        controller.destroy();
        // If the ticks were still running, this advance would change the seconds label.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("23:59:58", shown(activity));
    }
}
