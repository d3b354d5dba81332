package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yandex.mobile.drive.ClientContainer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.common.CoreApp;
import app.drive.common.AppPrefs;
import app.screens.doc.BaseScreen;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/**
 * The way into the map screen for the ride jobs' tests: the launcher comes up, the welcome screen's
 * retry loads the session of the key from the API stand-in, and WelcomeRouter shows the map.
 */
public final class MapJobs {
    private MapJobs() {
    }

    /** An account of the stand-in that has passed registration (phone and e-mail confirmed). */
    public static ApiState.Account registeredAccount(ApiStubServer server, String key) {
        ApiState.Account account = server.state.account(key);
        account.phone = "+70000000000";
        account.phoneVerified = true;
        account.email = "user@example.org";
        account.emailVerified = true;
        return account;
    }

    /** Starts the launcher with the key stored, taps retry on the welcome screen and waits for the map. */
    public static ActiveRidePresenter openMap(String key) {
        AppPrefs.INSTANCE.setSessionKey(key);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(ClientContainer.class, launch).setup();
        idle();
        ((WelcomeScreen) top()).welcomeView.getOnRepeat().invoke();
        await("the map screen", () -> top() instanceof ActiveRidePresenter);
        return (ActiveRidePresenter) top();
    }

    public static BaseScreen top() {
        List<BaseScreen> stack = CoreApp.companion.getStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the API calls run on background threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; top screen " + top());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
