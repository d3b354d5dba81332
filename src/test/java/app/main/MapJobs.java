package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
        clearStack();
        AppPrefs.INSTANCE.setSessionKey(key);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(ClientContainer.class, launch).setup();
        idle();
        ((WelcomeScreen) top()).welcomeView.getOnRepeat().invoke();
        await("the map screen", () -> top() instanceof ActiveRidePresenter);
        return (ActiveRidePresenter) top();
    }

    /** Books the car for the key the way the app's booking does, as a second client of the stand-in. */
    public static void book(ApiStubServer server, String key, String carId) {
        try {
            boolean known = server.state.cars().stream().anyMatch(car -> carId.equals(car.optString("id")));
            server.state.models.putIfAbsent("kia_rio", new org.json.JSONObject().put("code", "kia_rio").put("name", "Kia Rio").put("short_name", "Rio"));
            if (!known) {
                server.state.addCar(new org.json.JSONObject().put("id", carId).put("number", carId).put("model_id", "kia_rio")
                        .put("location", new org.json.JSONObject().put("lat", 55.75).put("lon", 37.61).put("course", 0)));
            }
            org.json.JSONObject offers = call(server, key, "POST", "/api/yandex/offers/create?car_number=" + carId, "");
            String offerId = offers.getJSONArray("offers").getJSONObject(0).getString("offer_id");
            call(server, key, "POST", "/api/yandex/offers/book", new org.json.JSONObject().put("offer_id", offerId).toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A request to the stand-in with the key's authorization; the answer's JSON. */
    public static org.json.JSONObject call(ApiStubServer server, String key, String method, String path, String body) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.getUrl() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + key);
            if (!"GET".equals(method)) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (connection.getResponseCode() >= 400) {
                throw new AssertionError(path + " answered " + connection.getResponseCode() + ": " + text);
            }
            return text.isEmpty() ? new org.json.JSONObject() : new org.json.JSONObject(text);
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the visible button of the activity's alert that reads the string. */
    public static void tapAlertButton(app.ScreenActivity activity, int textRes) {
        String text = activity.getString(textRes);
        if (!activity.getAlertDialog2().isVisible()) {
            // a closed alert keeps its last buttons
            throw new AssertionError("no alert shown for " + text);
        }
        View alert = activity.getAlertDialog2().getAlertView();
        com.yandex.mobile.drive.view.AlertButtonView button = findButton(alert, text);
        if (button == null) {
            throw new AssertionError("no alert button " + text + " in " + texts(alert));
        }
        button.performClick();
        idle();
    }

    private static com.yandex.mobile.drive.view.AlertButtonView findButton(View view, String text) {
        if (view instanceof com.yandex.mobile.drive.view.AlertButtonView && view.getVisibility() == View.VISIBLE
                && text.contentEquals(((com.yandex.mobile.drive.view.AlertButtonView) view).titleView.getText())) {
            return (com.yandex.mobile.drive.view.AlertButtonView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                com.yandex.mobile.drive.view.AlertButtonView found = findButton(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Moves the key's rental to the state as the app's tag/evolve does, as a second client of the stand-in. */
    public static void evolve(ApiStubServer server, String key, String state) {
        try {
            call(server, key, "POST", "/api/yandex/tag/evolve", new org.json.JSONObject().put("tag_name", state).toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text the views under the view show. */
    public static List<String> texts(android.view.View view) {
        List<String> out = new java.util.ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(android.view.View view, List<String> out) {
        if (view instanceof android.widget.TextView) {
            out.add(String.valueOf(((android.widget.TextView) view).getText()));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Empties the screen stack, which outlives the activity (and the test), so the next launch starts fresh. */
    public static void clearStack() {
        CoreApp.companion.getStack().clear();
        // Nor do the location observers of earlier activities, and the map has not taken a first fix yet.
        app.drive.common.DriveSdkConfig.eventBus.listeners.clear();
        d.i.a.b.e.r.f.f_2 = false;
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
                BaseScreen top = top();
                throw new AssertionError("timed out waiting for " + what + "; top screen " + top
                        + (top instanceof MapPresenter ? ", panel " + ((MapPresenter<?>) top).getCurrentScreen() : ""));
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
