/*
 * Checks MainActivity's upsell path for a user who has finished onboarding, in two billing states.
 * In the default unpaid state, the first resume starts ServiceAds, opens SubscripActivity and
 * schedules two repeating AlarmRelaxReceiver alarms. In the paid state, the PaidBilling shadow of
 * IabHelper answers setup and inventory at once with every sku owned. The app must then record
 * ALREADY_PAYMENT, start nothing, keep the subscribe button and ad banner gone, and post no
 * notification for a notiSub broadcast.
 */
package com.evrovo.dailywaterreminder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.ads.receiver.AlarmRelaxReceiver;
import com.evrovo.dailywaterreminder.ads.screen.SubscripActivity;
import com.evrovo.dailywaterreminder.ads.service.ServiceAds;
import com.evrovo.dailywaterreminder.ads.util.IabHelper;
import com.evrovo.dailywaterreminder.ads.util.IabResult;
import com.evrovo.dailywaterreminder.ads.util.Inventory;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityUpsellTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        app = RuntimeEnvironment.getApplication();
        // The rows that HomeActivity.onViewClicked saves at the end of onboarding.
        TestState.onboarded(app, "Male", "60 Kg", "2000 ml");
    }

    @Test
    public void firstResumeStartsServiceAdsAndSubscriptionAndSchedulesTwoPromoAlarms() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(ServiceAds.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(SubscripActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<ScheduledAlarm> promos = new ArrayList<>();
        List<Long> intervals = new ArrayList<>();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Only alarms whose saved Intent targets AlarmRelaxReceiver are counted; alarms aimed at
        // any other receiver are skipped.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (AlarmRelaxReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                promos.add(alarm);
                intervals.add(alarm.getIntervalMs());
            }
        }
        assertEquals(2, promos.size());
        // They must be separate PendingIntents, since setting an AlarmManager alarm with an equal
        // PendingIntent replaces the earlier one.
        assertNotEquals(promos.get(0).operation, promos.get(1).operation);
        // Robolectric keeps the Intent object given to getBroadcast (Android copies it), and setNotify
        // reuses one Intent for both, so the two are told apart by their intervals: notiSub every
        // 5 days, notiOld daily.
        intervals.sort(null);
        // sort(null) uses natural order, so the daily interval comes first whatever order the
        // alarms were scheduled in.
        assertEquals(Arrays.asList(AlarmManager.INTERVAL_DAY, 5 * AlarmManager.INTERVAL_DAY), intervals);
    }

    /**
     * Robolectric applies shadows only to instrumented classes, and app classes are not
     * instrumented by default, so IabHelper's package is listed for the shadow to take effect.
     */
    @Test
    @Config(shadows = MainActivityUpsellTest.PaidBilling.class,
            instrumentedPackages = "com.evrovo.dailywaterreminder.ads.util")
    public void paidStateHidesBannersAndSkipsUpsell() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Written by the app once billing reports the purchase, before any upsell is decided.
        assertEquals("ALREADY_PAYMENT", MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, app));
        // Neither the subscription screen nor ServiceAds may start once paid.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(View.GONE, activity.findViewById(R.id.btnIntentSub).getVisibility());

        // After the navigation tap and an idle for the work it posts, the rlAds banner must still
        // be gone.
        activity.findViewById(R.id.lnl_btn_naviga_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rlAds).getVisibility());

        // The promo receiver is called directly with notiSub; in the paid state it must leave the
        // notification manager empty.
        app.sendBroadcast(new Intent(app, AlarmRelaxReceiver.class).putExtra("type", "notiSub").putExtra("count", 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /**
     * Test-only billing that answers paid: setup succeeds and every subscription is owned.
     */
    @Implements(IabHelper.class)
    public static class PaidBilling {
        /**
         * Calls the listener on the calling thread before returning, so MainActivity sees setup
         * succeed within its own lifecycle call.
         */
        @Implementation
        protected void startSetup(IabHelper.OnIabSetupFinishedListener listener) {
            listener.onIabSetupFinished(new IabResult(true, "paid"));
        }

        /**
         * Also answers at once, with an Inventory whose hasPurchase is true for every sku.
         */
        @Implementation
        protected void queryInventoryAsync(IabHelper.QueryInventoryFinishedListener listener) {
            listener.onQueryInventoryFinished(new IabResult(true, "paid"), new Inventory() {
                @Override
                public boolean hasPurchase(String sku) {
                    return true;
                }
            });
        }
    }
}
