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
 * Job 5: a session on a new device asks for confirmation. "It's me" opens the code screen, which has the
 * server send a code; the typed code confirms the device and the session goes on to the car map.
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
        JobHost.waitFor(() -> account.deviceCode != null);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof VerifyDeviceScreen);
        assertNotNull("the server sent no code", account.deviceCode);
        VerifyDeviceScreen screen = (VerifyDeviceScreen) JobHost.top();
        for (char digit : account.deviceCode.toCharArray()) {
            screen.codeView.input.setValue(String.valueOf(digit));
        }
        JobHost.waitFor(() -> JobHost.top() instanceof ActiveRidePresenter);

        assertEquals("Ok", account.deviceStatus);
        assertNull(account.deviceCode);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ActiveRidePresenter);
    }
}
