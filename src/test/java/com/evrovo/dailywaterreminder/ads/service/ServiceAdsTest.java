/*
 * Starts ServiceAds, which must post notification 100, then fires that notification's become-VIP
 * PendingIntent back into the same service as a second start. That second start must cancel the
 * notification, start VipActivity with FLAG_ACTIVITY_NEW_TASK and set checkReminder.
 */
package com.evrovo.dailywaterreminder.ads.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.ads.screen.VipActivity;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceAdsTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void becomeVipButtonCancelsNotificationAndOpensVip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ServiceController<ServiceAds> service = Robolectric.buildService(ServiceAds.class).create().startCommand(0, 1);
        assertNotNull(shadowOf(manager).getNotification(100));

        // The notification's "become VIP" button starts the service with this explicit intent;
        // Android refuses to start a service from an implicit one.
        PendingIntent button = PendingIntent.getService(app, 0, new Intent("becomevip").setClass(app, ServiceAds.class), PendingIntent.FLAG_NO_CREATE);
        // FLAG_NO_CREATE returns only an existing PendingIntent that matches request code 0, this
        // action and this class. If the service never registered that button, the result is null
        // and send throws.
        button.send();
        // Robolectric records the started intent instead of running it, so the test hands that
        // intent to the same service controller as start id 2.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        assertNull(shadowOf(manager).getNotification(100));
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        // The flag is needed because the activity is started from a service, outside any activity
        // task.
        assertTrue((vip.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(MyPreferenceHelperAds.getBooleanValue(MyPreferenceHelperAds.checkReminder, app));
    }
}
