package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import app.main.ActiveRidePresenter;
import app.main.JobSteps;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/**
 * Job 5: a session on a new device asks for confirmation. "It's me" opens the code screen, which has the
 * server send a code; the typed code confirms the device and the session goes on to the car map.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceScreenJobTest {
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiStubServer().start();
    }

    @After
    public void tearDown() {
        api.stop();
        JobSteps.reset();
    }

    @Test
    public void codeConfirmsTheDevice() throws Exception {
        ApiState.Account account = api.state.account("key-device");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        account.email = "lev@example.com";
        account.emailVerified = true;
        account.deviceStatus = "New";
        ClientContainer activity = JobSteps.launch();
        JobSteps.receiveSession(activity, "key-device");
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof NewDeviceScreen);

        ((NewDeviceScreen) JobSteps.top()).view.findViewById(ViewIds.done).performClick();
        JobSteps.waitFor(() -> account.deviceCode != null);
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof VerifyDeviceScreen);
        assertNotNull("the server sent no code", account.deviceCode);
        VerifyDeviceScreen screen = (VerifyDeviceScreen) JobSteps.top();
        for (char digit : account.deviceCode.toCharArray()) {
            screen.codeView.input.setValue(String.valueOf(digit));
        }
        JobSteps.waitFor(() -> JobSteps.top() instanceof ActiveRidePresenter);

        assertEquals("Ok", account.deviceStatus);
        assertNull(account.deviceCode);
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof ActiveRidePresenter);
    }
}
