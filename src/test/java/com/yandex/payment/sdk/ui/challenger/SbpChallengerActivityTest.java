/*
 * Starts SbpChallengerActivity from an intent built by createIntent with fixed payer, merchant and
 * token data; each test picks the purchase token and the timeout. The payment server object is
 * reset before each test and records the requests it receives. Tests advance the main looper's
 * clock with idleFor, so polling and the timeout run without real waiting. Then they check whether
 * the activity finished and with which result.
 */
package com.yandex.payment.sdk.ui.challenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentMethod;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.core.data.SbpChallengeInfo;
import com.yandex.payment.sdk.model.data.AdditionalSettings;

import java.time.Duration;
import java.util.Collections;

import api.PaymentServerStandIn;
import model.WidthMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SBP payment: the challenge screen follows the purchase on the payment backend until the bank confirms it. */
@RunWith(RobolectricTestRunner.class)
public class SbpChallengerActivityTest {

    @Before
    public void resetServer() {
        // The server is a shared singleton, so reset clears the requests and paid purchases left
        // by an earlier test.
        PaymentServerStandIn.INSTANCE.reset();
    }

    private SbpChallengerActivity launch(String purchaseToken, long timeoutMillis) {
        // The two-argument overload uses full-screen width.
        return launch(purchaseToken, timeoutMillis, WidthMode.FULL_SCREEN_WIDTH);
    }

    private SbpChallengerActivity launch(String purchaseToken, long timeoutMillis, WidthMode widthMode) {
        Intent intent = SbpChallengerStarterKt.createIntent(
                SbpChallengerActivity.Companion,
                RuntimeEnvironment.getApplication(),
                new Payer("oauth", "payer@example.com", "42", "Ivan", "Petrov", null),
                new Merchant("service-token"),
                new SbpChallengeInfo(purchaseToken, "bank100000000111://pay", timeoutMillis),
                new PaymentMethod.SbpToken("sbp-1", "100000000111", "Bank", null, null, null, Collections.emptyList()),
                true,
                PaymentSdkEnvironment.TESTING,
                new AdditionalSettings(widthMode));
        return Robolectric.buildActivity(SbpChallengerActivity.class, intent).setup().get();
    }

    @Test
    public void staysOpenWhileUnpaidAndFinishesWithSuccessOncePaid() {
        SbpChallengerActivity activity = launch("purchase-1", 60_000);
        // After five seconds of looper time the activity must have asked about purchase-1 at least
        // once while it was still unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.isFinishing());
        assertTrue(PaymentServerStandIn.INSTANCE.requests().stream().anyMatch(r -> r.endsWith("purchase-1")));

        PaymentServerStandIn.INSTANCE.markPaid("purchase-1");
        // After markPaid, three more seconds let the next poll see the payment; the expected
        // result code is 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        assertEquals(1000, shadowOf(activity).getResultCode());
    }

    @Test
    public void unpaidUntilTimeoutShowsExitScreenAndBackClosesWithoutSuccess() {
        // The 4,000 ms timeout runs out within the 7 seconds idled, so the screen switches to
        // ExitFragment instead of finishing.
        SbpChallengerActivity activity = launch("purchase-2", 4_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(res.IdResources.fragment_container) instanceof ExitFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Back from the exit screen ends with RESULT_CANCELED, not the 1000 of a paid purchase.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** On a wide screen the compact width mode narrows the challenge's container to the compact width. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void compactWidthOnWideScreenNarrowsTheContainer() {
        SbpChallengerActivity activity = launch("purchase-3", 60_000, WidthMode.COMPACT_WIDTH);
        // With the w800dp qualifier the screen is wide, and the container's layout width must
        // equal compactWidth computed from the same resources.
        assertEquals(common.ContainerWidth.INSTANCE.compactWidth(activity.getResources()),
                activity.findViewById(com.yandex.mobile.drive.R.id.paymentsdk_container_layout).getLayoutParams().width);
    }
}
