/*
 * Opens the launcher's thanks screen and checks that its visible OK button starts
 * SelectGenderActivity and finishes the thanks screen.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evrovo.dailywaterreminder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroThanksActivityTest {

    @Test
    public void launcherShowsThanksScreenAndOkGoesToGenderChoice() {
        // setupActivity takes the activity through resume, so its views exist and are laid out.
        IntroThanksActivity activity = Robolectric.setupActivity(IntroThanksActivity.class);
        View ok = activity.findViewById(R.id.btn_ok);
        assertNotNull(ok);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertFalse(activity.isFinishing());

        // performClick runs the handler at once; the start is recorded rather than launched.
        ok.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectGenderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }
}
