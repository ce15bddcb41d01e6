/*
 * Delivers the same notiSub alarm, with a count of 2, three times and records how many
 * notifications each delivery leaves. The first two deliveries post one each and the third posts
 * none. The posted notification must open SubscripActivity, and notifiSub must end up true.
 */
package com.evrovo.dailywaterreminder.ads.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.ads.screen.SubscripActivity;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmRelaxReceiverTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void postsTheOfferUntilCountDeliveriesThenStops() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent alarm = new Intent(app, AlarmRelaxReceiver.class).putExtra("type", "notiSub").putExtra("count", 2);

        // Three slots for a count of 2, so the last delivery checks that the offers stop.
        int[] posted = new int[3];
        Notification first = null;
        for (int i = 0; i < posted.length; i++) {
            app.sendBroadcast(alarm);
            // Runs the receiver's posted work before the notifications are counted.
            shadowOf(Looper.getMainLooper()).idle();
            posted[i] = shadowOf(manager).size();
            // Keeps the first posted notification so the test can check where a tap on it leads.
            if (first == null && posted[i] > 0) {
                first = shadowOf(manager).getAllNotifications().get(0);
            }
            // Cleared each round so each count reflects only that delivery.
            manager.cancelAll();
        }

        assertEquals("[1, 1, 0]", java.util.Arrays.toString(posted));
        assertEquals(SubscripActivity.class.getName(),
                shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(MyPreferenceHelperAds.getBooleanValue(MyPreferenceHelperAds.notifiSub, app));
    }
}
