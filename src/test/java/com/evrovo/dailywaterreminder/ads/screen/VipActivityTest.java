/*
 * Runs the shared buy, cancel and exit flow on VipActivity. Its exit dialog must be a Dialog2_2,
 * and by the end at least one line must have been logged under the InterstitialAd tag.
 */
package com.evrovo.dailywaterreminder.ads.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.ads.dialog.Dialog2_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void buyStaysUnpaidAndFreeInDialogLeavesAfterRequestingInterstitial() {
        // Reuses SubscripActivityTest's helper, so every step that helper asserts holds here too.
        Dialog dialog = SubscripActivityTest.buyThenCancelThenFree(Robolectric.buildActivity(VipActivity.class));

        assertTrue(dialog instanceof Dialog2_2);
        // The ads stand-in logs each interstitial request under its class name.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
