package app.demomode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.car.preview.SideMenuView;
import app.drive.common.AppPrefs;
import app.main.ActiveRidePresenter;
import app.main.JobSteps;
import app.main.WelcomeScreen;
import app.offer.order.BookingPresenter;
import app.ui.carmap.CarMapPresenter;
import stub.api.ApiStubServer;

/**
 * Job 2: demo mode. The welcome screen's demo button opens the car map without an account; the side menu's
 * demo warning then signs the user in: the account's token becomes the session key and its session is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeScreenControllerJobTest {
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
    public void demoThenSignInFromTheMenu() throws Exception {
        long uid = signInServer.createAccount("vera", "pw", "Vera", "Orlova");
        ClientContainer activity = JobSteps.launch();

        JobSteps.welcomeButton((WelcomeScreen) JobSteps.top(), 1).performClick();
        JobSteps.waitFor(() -> JobSteps.top() instanceof ActiveRidePresenter);
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof ActiveRidePresenter);
        assertTrue(activity.state.isDemoMode);
        assertEquals(null, AppPrefs.INSTANCE.getSession());

        // the car map's side menu (the car map panel's booking presenter holds it)
        CarMapPresenter carMap = (CarMapPresenter) ((ActiveRidePresenter) JobSteps.top()).getCurrentScreen();
        SideMenuView menu = ((BookingPresenter) carMap.stateManager).carPreviewPresenter.menuView;
        assertTrue(menu.demoModeHandler.enabled);
        assertEquals(menu, menu.demoModeMenuItem.getParent());
        menu.demoModeMenuItem.getRegister().performClick();
        JobSteps.answerSignIn(activity, "vera", "pw", uid);
        JobSteps.waitFor(() -> AppPrefs.INSTANCE.getPassportUuid() == uid && AppPrefs.INSTANCE.getSession() != null);

        // signed in: the account's uid, its token as the session key, and its session from the API
        assertEquals(uid, AppPrefs.INSTANCE.getPassportUuid());
        assertTrue(signInServer.isClientTokenValid(AppPrefs.INSTANCE.getSessionKey()));
        assertNotNull(AppPrefs.INSTANCE.getSession());
        assertFalse(AppPrefs.INSTANCE.getSession().isPhoneVerified());
    }
}
