package app.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.plus.PlusScreenActivity;
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;

import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import kotlin.Unit;
import stub.api.ApiStubServer;
import ui.feedmenu.SettingsMenuItem;

/** Job 35: the Plus row of the account settings opens the Plus home with the user's card; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OpenPlusJobTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start();
        JobHost.startWallet();
        MediaBillingServerStandIn.INSTANCE.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        JobHost.stopWallet();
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
    public void plusRowOpensPlusHome() throws Exception {
        String cardId = JobHost.bindCard("key-35", "4111 1111 1111 1111");
        server.state.account("key-35").paymethodId = cardId;

        ClientContainer container = JobHost.launch();
        JobHost.signIn("key-35");
        new SettingsMenuItem(new WeakReference<>(JobHost.top()), null, false).onClick(() -> Unit.INSTANCE);
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);
        JobHost.tap(((AccountSettingsScreen) JobHost.top()).view.findViewById(ViewIds.plus));

        Intent started = shadowOf(container).getNextStartedActivity();
        assertEquals(PlusScreenActivity.class.getName(), started.getComponent().getClassName());
        PlusScreenActivity plus = Robolectric.buildActivity(PlusScreenActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(plus.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("No Plus subscription"));
        assertTrue(shown, shown.contains(cardId));
        assertFalse(plus.isFinishing());

        plus.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plus.isFinishing());
    }
}
