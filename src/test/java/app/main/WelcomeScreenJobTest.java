package app.main;

import static org.junit.Assert.assertEquals;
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
import app.ui.phone.PhoneScreen;
import stub.api.ApiStubServer;

/**
 * Job 1: sign in from the welcome screen. The sign-in button opens the sign-in SDK; once it answers with the
 * account, the app takes the account's token as its session key, loads the session from the API and routes
 * it (a new account has no verified phone, so the phone screen comes next).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenJobTest {
    private static SignInServerStandIn signInServer;
    private ApiStubServer api;

    @BeforeClass
    public static void startSignInServer() throws Exception {
        // Before App.onCreate, which builds the sign-in SDK's properties from this setting.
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
    public void signInLoadsTheSessionAndRoutesIt() throws Exception {
        long uid = signInServer.createAccount("anna", "secret", "Anna", "Petrova");
        ClientContainer activity = JobSteps.launch();
        WelcomeScreen welcome = (WelcomeScreen) JobSteps.top();

        JobSteps.welcomeButton(welcome, 0).performClick();
        JobSteps.answerSignIn(activity, "anna", "secret", uid);
        JobSteps.waitFor(() -> JobSteps.top() instanceof PhoneScreen);

        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof PhoneScreen);
        assertEquals(uid, AppPrefs.INSTANCE.getPassportUuid());
        assertTrue(signInServer.isClientTokenValid(AppPrefs.INSTANCE.getSessionKey()));
    }

    @Test
    public void cancelledSignInBringsTheButtonsBack() throws Exception {
        ClientContainer activity = JobSteps.launch();
        WelcomeScreen welcome = (WelcomeScreen) JobSteps.top();
        JobSteps.welcomeButton(welcome, 0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();

        org.robolectric.Shadows.shadowOf(activity).receiveResult(opened.intent, android.app.Activity.RESULT_CANCELED, null);
        JobSteps.settle();

        assertEquals(android.view.View.VISIBLE, JobSteps.welcomeButton(welcome, 0).getVisibility());
        assertEquals(0L, AppPrefs.INSTANCE.getPassportUuid());
        assertTrue(JobSteps.top() == welcome);
    }
}
