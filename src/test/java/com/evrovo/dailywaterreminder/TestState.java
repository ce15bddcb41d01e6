package com.evrovo.dailywaterreminder;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.ui.reports.day.DayFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * The app keeps process-wide singletons (the database, EventBus, the day report page, ButterKnife's
 * click debounce) that outlive one Robolectric test's application: each test clears them first.
 */
public final class TestState {

    private TestState() {
    }

    public static void reset() throws Exception {
        Field database = DrinkWatterDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        DrinkWatterDatabase db = (DrinkWatterDatabase) database.get(null);
        if (db != null) {
            db.close();
        }
        database.set(null, null);
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        DayFragment.instance = null;
        // A click turns this off until a posted runnable that a test's end drops, which would
        // swallow every ButterKnife click in later tests.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /**
     * Saves the profile and reminder rows that HomeActivity's Start saves, with the default wake
     * and sleep labels, so MainActivity can start.
     */
    public static DrinkWatterDatabase onboarded(Context context, String gender, String weight, String goal) {
        DrinkWatterDatabase db = DrinkWatterDatabase.getInstance(context);
        db.profileDao().insertProfile(new ProfileEntry(gender, weight, "06:00 am", "11:00 pm", goal, "Sedentary", "Temperate"));
        db.reminderSettingDao().insertReminderSetting(new ReminderSettingEntry(1, "06:00 am", "11:00 pm", "Default", 60, "Classic", 1, 1, "Notification"));
        return db;
    }

    /** Fails when the view is laid out smaller than it measures alone: a dialog too small squeezes it. */
    public static void assertShownWhole(View view) {
        int width = view.getWidth(), height = view.getHeight();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(view.getMeasuredWidth() <= width && view.getMeasuredHeight() <= height);
    }
}
