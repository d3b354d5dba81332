package app.demomode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.car.preview.CarPreviewView;
import app.drive.common.AppPrefs;
import app.main.ActiveRidePresenter;
import app.main.WelcomeScreen;
import app.ui.carmap.CarMapPresenter;

/**
 * Demo mode. The welcome screen's demo button opens the car map without an account; a car's card then signs
 * the user in: the account's token becomes the session key and its session is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeScreenControllerJobTest {
    @Rule
    public final JobHost host = new JobHost().withSignIn();

    @Test
    public void demoThenSignInFromTheCarCard() throws Exception {
        long uid = host.signIn.createAccount("vera", "pw", "Vera", "Orlova");
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184));
        ClientContainer activity = JobHost.launch();

        JobHost.tap(JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 1));
        JobHost.waitFor(() -> JobHost.top() instanceof ActiveRidePresenter);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ActiveRidePresenter);
        assertTrue(activity.state.isDemoMode);
        assertEquals(null, AppPrefs.INSTANCE.getSession());

        // a car's card peeks from under the map; the user drags it up and taps its demo sign-in
        ActiveRidePresenter map = (ActiveRidePresenter) JobHost.top();
        JobHost.tapCar(map, "car-1");
        CarPreviewView card = ((CarMapPresenter) map.getCurrentScreen()).stateManager.carPreviewPresenter.carView;
        JobHost.waitFor(card::isShown);
        assertTrue(card.demoModeHandler.enabled);
        JobHost.scrollTo(card.demoBrief);
        JobHost.tap(card.demoBrief);
        JobHost.answerSignIn(activity, "vera", "pw", uid);
        JobHost.waitFor(() -> AppPrefs.INSTANCE.getPassportUuid() == uid && AppPrefs.INSTANCE.getSession() != null);

        // signed in: the account's uid, its token as the session key, and its session from the API
        assertEquals(uid, AppPrefs.INSTANCE.getPassportUuid());
        assertTrue(host.signIn.isClientTokenValid(AppPrefs.INSTANCE.getSessionKey()));
        assertNotNull(AppPrefs.INSTANCE.getSession());
        assertFalse(AppPrefs.INSTANCE.getSession().isPhoneVerified());

        // the sign-in's check mark plays once drawn, and its end lets the flow go on: demo mode ends and the
        // account is routed (a new account's phone comes next)
        JobHost.drawFrame(activity);
        JobHost.waitFor(() -> JobHost.top() instanceof app.ui.phone.PhoneScreen);
        assertFalse(activity.state.isDemoMode);
    }
}
