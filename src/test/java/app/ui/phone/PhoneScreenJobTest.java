package app.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.ClientContainer;
import com.yandex.strannik.standin.SignInServerStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.drive.common.AppPrefs;
import app.main.JobSteps;
import app.main.WelcomeScreen;
import app.screen.email.EmailScreen;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/**
 * Job 3: phone verification after sign-in. The user types the phone and taps next, the server sends a code,
 * the code view takes it, and once the server accepts it the session goes on to the next step (e-mail).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreenJobTest {
    private static SignInServerStandIn signInServer;
    private ApiStubServer api;

    @BeforeClass
    public static void startSignInServer() throws Exception {
        signInServer = SignInServerStandIn.start(0);
    }

    @AfterClass
    public static void stopSignInServer() {
        signInServer.stop();
    }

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
    public void phoneAndCodeConfirmThePhone() throws Exception {
        long uid = signInServer.createAccount("gleb", "pw", "Gleb", "Ivanov");
        ClientContainer activity = JobSteps.launch();
        JobSteps.welcomeButton((WelcomeScreen) JobSteps.top(), 0).performClick();
        JobSteps.answerSignIn(activity, "gleb", "pw", uid);
        JobSteps.waitFor(() -> JobSteps.top() instanceof PhoneScreen);
        PhoneScreen screen = (PhoneScreen) JobSteps.top();

        screen.phoneInput.setPhone("+79161234567");
        screen.phoneInput.getNext().performClick();
        JobSteps.waitFor(() -> screen.codeView != null);
        assertNotNull("no code view after the phone was sent", screen.codeView);
        ApiState.Account account = api.state.account(AppPrefs.INSTANCE.getSessionKey());
        assertEquals("+79161234567", account.phone);

        for (char digit : account.phoneCode.toCharArray()) {
            screen.codeView.input.setValue(String.valueOf(digit));
        }
        JobSteps.waitFor(() -> JobSteps.top() instanceof EmailScreen);

        assertTrue(account.phoneVerified);
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof EmailScreen);
    }

    @Test
    public void wrongCodeIsRefusedAndThePhoneStaysUnconfirmed() throws Exception {
        long uid = signInServer.createAccount("rita", "pw", "Rita", "Ivanova");
        ClientContainer activity = JobSteps.launch();
        JobSteps.welcomeButton((WelcomeScreen) JobSteps.top(), 0).performClick();
        JobSteps.answerSignIn(activity, "rita", "pw", uid);
        JobSteps.waitFor(() -> JobSteps.top() instanceof PhoneScreen);
        PhoneScreen screen = (PhoneScreen) JobSteps.top();
        screen.phoneInput.setPhone("+79161234567");
        screen.phoneInput.getNext().performClick();
        JobSteps.waitFor(() -> screen.codeView != null);
        ApiState.Account account = api.state.account(AppPrefs.INSTANCE.getSessionKey());
        String wrong = account.phoneCode.equals("000000") ? "111111" : "000000";

        for (char digit : wrong.toCharArray()) {
            screen.codeView.input.setValue(String.valueOf(digit));
        }
        JobSteps.waitFor(() -> activity.getAlertDialog().isVisible());

        assertTrue("no error shown for a wrong code", activity.getAlertDialog().isVisible());
        assertTrue(!account.phoneVerified);
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() == screen);
    }
}
