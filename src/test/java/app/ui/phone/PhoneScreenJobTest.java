package app.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.drive.common.AppPrefs;
import app.main.WelcomeScreen;
import app.screen.email.EmailScreen;
import stub.api.ApiState;

/**
 * Job 3: phone verification after sign-in. The user types the phone and taps next, the server sends a code,
 * the code view takes it, and once the server accepts it the session goes on to the next step (e-mail).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreenJobTest {
    @Rule
    public final JobHost host = new JobHost().withSignIn();

    @Test
    public void phoneAndCodeConfirmThePhone() throws Exception {
        long uid = host.signIn.createAccount("gleb", "pw", "Gleb", "Ivanov");
        ClientContainer activity = JobHost.launch();
        JobHost.tap(JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 0));
        JobHost.answerSignIn(activity, "gleb", "pw", uid);
        JobHost.waitFor(() -> JobHost.top() instanceof PhoneScreen);
        PhoneScreen screen = (PhoneScreen) JobHost.top();

        screen.phoneInput.setPhone("+79161234567");
        JobHost.tap(screen.phoneInput.getNext());
        JobHost.waitFor(() -> screen.codeView != null);
        assertNotNull("no code view after the phone was sent", screen.codeView);
        ApiState.Account account = host.server.state.account(AppPrefs.INSTANCE.getSessionKey());
        assertEquals("+79161234567", account.phone);

        for (char digit : account.phoneCode.toCharArray()) {
            screen.codeView.input.setValue(String.valueOf(digit));
        }
        JobHost.waitFor(() -> JobHost.top() instanceof EmailScreen);

        assertTrue(account.phoneVerified);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof EmailScreen);
    }

    @Test
    public void wrongCodeIsRefusedAndThePhoneStaysUnconfirmed() throws Exception {
        long uid = host.signIn.createAccount("rita", "pw", "Rita", "Ivanova");
        ClientContainer activity = JobHost.launch();
        JobHost.tap(JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 0));
        JobHost.answerSignIn(activity, "rita", "pw", uid);
        JobHost.waitFor(() -> JobHost.top() instanceof PhoneScreen);
        PhoneScreen screen = (PhoneScreen) JobHost.top();
        screen.phoneInput.setPhone("+79161234567");
        JobHost.tap(screen.phoneInput.getNext());
        JobHost.waitFor(() -> screen.codeView != null);
        ApiState.Account account = host.server.state.account(AppPrefs.INSTANCE.getSessionKey());
        String wrong = account.phoneCode.equals("000000") ? "111111" : "000000";

        for (char digit : wrong.toCharArray()) {
            screen.codeView.input.setValue(String.valueOf(digit));
        }
        JobHost.waitFor(() -> activity.getAlertDialog().isVisible());

        assertTrue("no error shown for a wrong code", activity.getAlertDialog().isVisible());
        assertTrue(!account.phoneVerified);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() == screen);
    }
}
