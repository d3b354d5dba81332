package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.main.ActiveRidePresenter;
import stub.api.ApiState;

/**
 * A session on a new device asks for confirmation. "It's me" opens the code screen, which has the
 * server send a code (its toolbar's arrow goes back); the code typed on the keypad confirms the device and the
 * session goes on to the car map.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void codeConfirmsTheDevice() throws Exception {
        ApiState.Account account = host.server.state.account("key-device");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        account.email = "lev@example.com";
        account.emailVerified = true;
        account.deviceStatus = "New";
        ClientContainer activity = JobHost.launch();
        JobHost.receiveSession(activity, "key-device");
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof NewDeviceScreen);

        JobHost.tap(((NewDeviceScreen) JobHost.top()).view.findViewById(ViewIds.done));
        JobHost.waitFor(() -> JobHost.top() instanceof VerifyDeviceScreen);
        JobHost.tapBack(((VerifyDeviceScreen) JobHost.top()).view.findViewById(ViewIds.toolbar));
        JobHost.waitFor(() -> JobHost.top() instanceof NewDeviceScreen);
        JobHost.tap(((NewDeviceScreen) JobHost.top()).view.findViewById(ViewIds.done));
        JobHost.waitFor(() -> JobHost.top() instanceof VerifyDeviceScreen && !((VerifyDeviceScreen) JobHost.top()).codeView.loading);
        assertNotNull("the server sent no code", account.deviceCode);
        VerifyDeviceScreen screen = (VerifyDeviceScreen) JobHost.top();
        // every key under the finger: digits typed and deleted, then the code
        JobHost.typeKeys(screen.view.findViewById(ViewIds.keyb), "12345<<<<<67890<<<<<" + account.deviceCode);
        JobHost.waitFor(() -> JobHost.top() instanceof ActiveRidePresenter);

        assertEquals("Ok", account.deviceStatus);
        assertNull(account.deviceCode);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ActiveRidePresenter);
    }
}
