package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.drive.common.AppPrefs;
import app.ui.phone.PhoneScreen;

/**
 * Job 1: sign in from the welcome screen. The sign-in button opens the sign-in SDK; once it answers with the
 * account, the app takes the account's token as its session key, loads the session from the API and routes
 * it (a new account has no verified phone, so the phone screen comes next).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenJobTest {
    @Rule
    public final JobHost host = new JobHost().withSignIn();

    @Test
    public void signInLoadsTheSessionAndRoutesIt() throws Exception {
        long uid = host.signIn.createAccount("anna", "secret", "Anna", "Petrova");
        ClientContainer activity = JobHost.launch();
        WelcomeScreen welcome = (WelcomeScreen) JobHost.top();

        JobHost.tap(JobHost.welcomeButton(welcome, 0));
        JobHost.answerSignIn(activity, "anna", "secret", uid);
        JobHost.waitFor(() -> JobHost.top() instanceof PhoneScreen);

        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof PhoneScreen);
        assertEquals(uid, AppPrefs.INSTANCE.getPassportUuid());
        assertTrue(host.signIn.isClientTokenValid(AppPrefs.INSTANCE.getSessionKey()));
    }

    @Test
    public void cancelledSignInBringsTheButtonsBack() throws Exception {
        ClientContainer activity = JobHost.launch();
        WelcomeScreen welcome = (WelcomeScreen) JobHost.top();
        JobHost.tap(JobHost.welcomeButton(welcome, 0));
        org.robolectric.shadows.ShadowActivity.IntentForResult opened =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();

        org.robolectric.Shadows.shadowOf(activity).receiveResult(opened.intent, android.app.Activity.RESULT_CANCELED, null);
        JobHost.settle();

        assertEquals(android.view.View.VISIBLE, JobHost.welcomeButton(welcome, 0).getVisibility());
        assertEquals(0L, AppPrefs.INSTANCE.getPassportUuid());
        assertTrue(JobHost.top() == welcome);
    }
}
