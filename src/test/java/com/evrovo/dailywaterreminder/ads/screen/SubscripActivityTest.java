/*
 * Drives a purchase screen through buy, return, cancel and the exit dialog, checking state at each
 * step. The helper is static and package-visible, so VipActivityTest can run the same flow on its
 * own activity. The test here expects SubscripActivity's exit dialog to be a Dialog1_2.
 */
package com.evrovo.dailywaterreminder.ads.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.ads.dialog.Dialog1_2;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SubscripActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    /**
     * Buys with the unpaid billing stand-in, comes back from the purchase flow, then leaves through
     * the cancel image and the dialog's free button. Returns the dialog that opened.
     */
    static Dialog buyThenCancelThenFree(ActivityController<? extends Activity> controller) {
        Activity activity = controller.setup().get();
        activity.findViewById(R.id.btnBuy).performClick();
        // Pausing and resuming mimics coming back from the purchase flow. After that, PAY must
        // still read NO_PAYMENT and the screen must stay open.
        controller.pause().resume();
        assertEquals("NO_PAYMENT", MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, activity));
        assertFalse(activity.isFinishing());

        View cancel = activity.findViewById(R.id.imgCancel);
        assertEquals(View.INVISIBLE, cancel.getVisibility());
        // The cancel image starts invisible, and three seconds of looper time must be enough to
        // show it.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Runs the posted layout work so the dialog has real sizes before its exit button is
        // measured.
        ShadowLooper.idleMainLooper();
        TestState.assertShownWhole(dialog.findViewById(R.id.btnExit));

        dialog.findViewById(R.id.btnExit).performClick();
        // Runs the work the exit click posts before the dialog, the preference and the finishing
        // state are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(MyPreferenceHelperAds.getBooleanValue(MyPreferenceHelperAds.checkReminder, activity));
        assertTrue(activity.isFinishing());
        return dialog;
    }

    @Test
    public void buyStaysUnpaidAndFreeInDialogLeaves() {
        Dialog dialog = buyThenCancelThenFree(Robolectric.buildActivity(SubscripActivity.class));
        assertTrue(dialog instanceof Dialog1_2);
    }
}
