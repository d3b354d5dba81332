package com.yandex.mobile.drive.plus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;

import homeholder.HomeSdkHolder;
import homeholder.SdkOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plus home: the host activity shows the Plus screen with the card it was given and closes when the screen is done. */
@RunWith(RobolectricTestRunner.class)
public class PlusScreenActivityTest {

    @Before
    public void setUp() {
        MediaBillingServerStandIn.INSTANCE.reset();
        PlusScreenActivity.Companion.setHomeSdk(new HomeSdkHolder(new SdkOptions("42", "drive")));
    }

    @After
    public void tearDown() {
        PlusScreenActivity.Companion.setHomeSdk(null);
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void showsPlusStateAndFinishesAfterBack() {
        Intent intent = PlusScreenActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, "drive_menu", "card-7");
        ActivityController<PlusScreenActivity> controller = Robolectric.buildActivity(PlusScreenActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PlusScreenActivity activity = controller.get();
        String shown = texts(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("card-7"));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutHomeSdkTheActivityClosesAtOnce() {
        PlusScreenActivity.Companion.setHomeSdk(null);
        Intent intent = PlusScreenActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, "drive_menu", null);
        PlusScreenActivity activity = Robolectric.buildActivity(PlusScreenActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
