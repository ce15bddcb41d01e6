/*
 * Checks that once startup's posted main-looper work has run, the remote config still returns the
 * bundled default for key_paid.
 */
package com.evrovo.dailywaterreminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrovo.dailywaterreminder.ads.FbConfigs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void onCreateKeepsTheDefaultPaidProductAfterTheFailedFetch() {
        // Runs what startup posted to the main looper, so the fetch has finished before the value
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The value of key_paid in res/xml/remote_config_defaults.xml.
        assertEquals("sub_paid", FbConfigs.getInstance().getConfig().getString("key_paid"));
    }
}
