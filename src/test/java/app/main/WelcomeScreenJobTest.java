package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.drive.common.AppPrefs;
import app.ui.phone.PhoneScreen;

/**
 * Sign in from the welcome screen. The sign-in button opens the sign-in SDK; once it answers with the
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
    public void secondLauncherStartLeavesTheRunningScreens() throws Exception {
        ClientContainer activity = JobHost.launch();
        WelcomeScreen welcome = (WelcomeScreen) JobHost.top();
        // The launcher icon tapped again while the app runs: Android starts a second copy on top of the task,
        // which closes itself.
        Intent again = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        org.robolectric.android.controller.ActivityController<ClientContainer> second =
                org.robolectric.Robolectric.buildActivity(ClientContainer.class, again);
        org.robolectric.Shadows.shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
        second.destroy();
        JobHost.settle();

        // The running window still shows the welcome screen, whose buttons still work.
        assertTrue(JobHost.welcomeButton(welcome, 0).isShown());
        JobHost.tap(JobHost.welcomeButton(welcome, 0));
        assertNotNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult());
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
