package com.evrovo.dailywaterreminder.ads.util;

import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPreferenceHelperAdsTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void payNeverWrittenReadsNull() {
        Context context = RuntimeEnvironment.getApplication();
        // Other keys of this file, and a PAY in the app's own file, do not count as a written PAY.
        MyPreferenceHelperAds.setString(context, MyPreferenceHelperAds.mainSub, "Sub");
        MyPreferenceHelper.setString(context, MyPreferenceHelperAds.PAY, "PAID");

        assertNull(MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, context));
    }
}
