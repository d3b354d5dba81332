package com.yandex.mobile.drive.plus;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plus home: without the home SDK handed to it, the host activity closes before showing anything (the job itself: app.settings.account.OpenPlusJobTest). */
@RunWith(RobolectricTestRunner.class)
public class PlusScreenActivityTest {

    @Test
    public void withoutHomeSdkTheActivityClosesAtOnce() {
        PlusScreenActivity.Companion.setHomeSdk(null);
        Intent intent = PlusScreenActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, "drive_menu", null);
        PlusScreenActivity activity = Robolectric.buildActivity(PlusScreenActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
