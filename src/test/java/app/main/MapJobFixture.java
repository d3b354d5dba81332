package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yandex.mobile.drive.ClientContainer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.cards.MapScreen;
import app.common.CoreApp;
import com.yandex.mobile.drive.model.entity.Car;
import app.drive.common.AppPrefs;
import app.screens.doc.BaseScreen;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/**
 * The way the program reaches its map screen, for the map jobs' tests: the launcher starts, the user's
 * session key is known (as after sign-in), the welcome screen's retry loads the session from the API
 * stand-in and WelcomeRouter routes a verified user to the map.
 */
public final class MapJobFixture {
    public static final String KEY = "p06-session-key";

    public final ApiStubServer server = new ApiStubServer();
    public final ApiState.Account account;
    public ClientContainer activity;

    public MapJobFixture() throws Exception {
        // As in a fresh process: the map has not been moved to the user's first fix yet (LocationTracker's flag),
        // no location observer of an earlier test's activity takes that first fix, and no user options are loaded yet.
        d.i.a.b.e.r.f.f_2 = false;
        java.lang.reflect.Field options = app.api.UserOptionsLoader.class.getDeclaredField("options");
        options.setAccessible(true);
        options.set(null, null);
        app.drive.common.DriveSdkConfig.eventBus.listeners.clear();
        app.drive.common.DriveSdkConfig.eventBus.lastLocation = null;
        server.start();
        account = server.state.account(KEY);
        account.phone = "+70000000000";
        account.phoneVerified = true;
        account.email = "user@example.com";
        account.emailVerified = true;
    }

    /** A free car at the point, as the car list gives it. */
    public static JSONObject car(String id, String number, double lat, double lon) throws Exception {
        return new JSONObject().put("id", id).put("number", number).put("model_id", "kia_rio")
                .put("status", "available").put("filters", new JSONArray())
                .put("location", new JSONObject().put("lat", lat).put("lon", lon).put("course", 90));
    }

    /** Starts the launcher and signs the stored key in through the welcome screen's retry; returns the map screen. */
    public ActiveRidePresenter openMap() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(ClientContainer.class, launch).setup().get();
        idle();
        AppPrefs.INSTANCE.setSessionKey(KEY);
        WelcomeScreen welcome = (WelcomeScreen) top();
        welcome.welcomeView.getOnRepeat().invoke();
        waitFor(() -> top() instanceof ActiveRidePresenter);
        return (ActiveRidePresenter) top();
    }

    /** Zooms into the city as the user's pinch does (zoomed out the map shows cities) and waits for the car's pin. */
    public Car zoomInAndFindCar(MapScreen map, String id) {
        map.setZoom(14f);
        Car[] found = new Car[1];
        waitFor(() -> {
            map.findCar(id, (car, hidden) -> {
                found[0] = car;
                return kotlin.Unit.INSTANCE;
            });
            idle();
            return found[0] != null && id.equals(found[0].id);
        });
        return found[0];
    }

    /** A location fix of the device, as the location tracker hands it to the app. */
    public void userAt(double lat, double lon) {
        android.location.Location location = new android.location.Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        app.drive.common.DriveSdkConfig.eventBus.publishLocation(location);
        idle();
    }

    public static BaseScreen top() {
        List<BaseScreen> stack = CoreApp.companion.getStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on by the time given (delayed tasks such as the car reload). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (background calls reach the stand-in server). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time; top screen " + top());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(50);
        }
    }

    public void close() {
        server.stop();
    }
}
