/*
 * Runs phone verification after sign-in, with the host's sign-in server. Each test creates a
 * sign-in account, launches the app, taps the first welcome button, answers sign-in with that
 * account and waits for the phone screen. The phone number is then typed on the screen's keypad
 * and sent with the next button. The server's account for the stored session key holds the phone
 * and the code it issued, and the tests read both back. The first test types the issued code and
 * expects the e-mail screen; the second types a different code and expects an alert, with the
 * phone still unverified.
 */
package app.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.drive.common.AppPrefs;
import app.main.WelcomeScreen;
import app.screen.email.EmailScreen;
import stub.api.ApiState;

/**
 * Phone verification after sign-in. The user types the phone on the keypad and taps next, the server sends a
 * code, the user types it on the keypad, and once the server accepts it the session goes on to the next step (e-mail).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreenJobTest {
    /**
     * withSignIn equips the rule with the sign-in server that the tests reach as host.signIn.
     */
    @Rule
    public final JobHost host = new JobHost().withSignIn();

    @Test
    public void phoneAndCodeConfirmThePhone() throws Exception {
        long uid = host.signIn.createAccount("gleb", "pw", "Gleb", "Ivanov");
        ClientContainer activity = JobHost.launch();
        // Index 0 picks the first welcome button; answerSignIn then finishes sign-in as the
        // account just created, identified by its uid.
        JobHost.tap(JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 0));
        JobHost.answerSignIn(activity, "gleb", "pw", uid);
        JobHost.waitFor(() -> JobHost.top() instanceof PhoneScreen);
        PhoneScreen screen = (PhoneScreen) JobHost.top();
        View keypad = screen.getView().findViewById(ViewIds.keyb);

        // every key of the keypad under the finger: a slip, deleted, and the number
        JobHost.typeKeys(keypad, "5<9081234567");
        JobHost.tap(screen.phoneInput.getNext());
        // Both conditions are needed: codeView appears once the phone is sent, and loading clears
        // once the server has answered.
        JobHost.waitFor(() -> screen.codeView != null && !screen.codeView.loading);
        assertNotNull("no code view after the phone was sent", screen.codeView);
        // Looked up by the session key the app saved after sign-in, so this is the record the
        // server updates on verification.
        ApiState.Account account = host.server.state.account(AppPrefs.INSTANCE.getSessionKey());
        assertEquals("+79081234567", account.phone);

        // The code is taken from the server's own record, so exactly the issued code is typed.
        JobHost.typeKeys(keypad, account.phoneCode);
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
        View keypad = screen.getView().findViewById(ViewIds.keyb);
        JobHost.typeKeys(keypad, "9161234567");
        JobHost.tap(screen.phoneInput.getNext());
        JobHost.waitFor(() -> screen.codeView != null && !screen.codeView.loading);
        ApiState.Account account = host.server.state.account(AppPrefs.INSTANCE.getSessionKey());
        // Picks a six-digit entry that is sure to differ from the issued code: 111111 when the
        // code is 000000, otherwise 000000.
        String wrong = account.phoneCode.equals("000000") ? "111111" : "000000";

        JobHost.typeKeys(keypad, wrong);
        // A refused code raises the activity's alert dialog instead of moving on.
        JobHost.waitFor(() -> activity.getAlertDialog().isVisible());

        assertTrue("no error shown for a wrong code", activity.getAlertDialog().isVisible());
        assertTrue(!account.phoneVerified);
        // Compares identity: the same PhoneScreen instance stays on top, so no navigation took
        // place.
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() == screen);
    }
}
