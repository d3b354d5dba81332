package app;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.AlertButtonView;
import com.yandex.strannik.api.Passport;
import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.LoginResult;
import com.yandex.strannik.internal.PassportConstants;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.client.PassportClient;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.provider.ProviderContract;
import com.yandex.strannik.internal.provider.ProviderResult;
import com.yandex.strannik.standin.SignInServerStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.accounts.Accounts;
import app.api.CoreService;
import app.cards.CarMapView;
import app.cards.MapScreen;
import app.common.CoreApp;
import app.drive.common.AppPrefs;
import app.drive.common.DriveSdkConfig;
import app.main.ActiveRidePresenter;
import app.main.MapPresenter;
import app.main.WelcomeScreen;
import app.offer.order.BookingPresenter;
import app.screens.doc.BaseScreen;
import app.ui.carmap.CarMapPresenter;
import kotlin.Unit;
import stub.api.ApiState;
import stub.api.ApiStubServer;
import stub.api.Ride;

/**
 * What the job tests share. As a rule ({@code @Rule public final JobHost host = new JobHost();}) it starts the
 * app API's stand-in server (and, if asked, the sign-in and card wallet servers) for each test, and gives the
 * test a fresh process: the state that Java statics keep across the tests of one JVM is dropped before and
 * after it. Its static methods are the steps: the launch as the launcher does it, the welcome screen, the
 * sign-in, the map, taps, and waiting for the answers.
 */
public final class JobHost extends ExternalResource {
    /** The app API's stand-in server of the test. */
    public final ApiStubServer server = new ApiStubServer();
    /** The sign-in server, when asked for (withSignIn). */
    public SignInServerStandIn signIn;
    /** The card wallet's server, when asked for (withWallet). */
    public com.yandex.auth.wallet.standin.WalletServerStandIn wallet;

    private boolean withSignIn;
    private boolean withWallet;

    /** The test signs in through the sign-in SDK: its server runs too. */
    public JobHost withSignIn() {
        withSignIn = true;
        return this;
    }

    /** The test uses the card wallet: its server runs too. */
    public JobHost withWallet() {
        withWallet = true;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        freshProcess();
        RetrofitOnMainThread.setUp();
        server.start();
        if (withSignIn) {
            signIn = SignInServerStandIn.start(0);
        }
        if (withWallet) {
            wallet = com.yandex.auth.wallet.standin.WalletServerStandIn.start(0);
        }
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(context)).addAuthenticator(PassportConstants.ACCOUNT_TYPE);
        // On a device the sign-in SDK's provider is made before App.onCreate, which then sets up the SDK's
        // component; Robolectric makes it later, so the component is set up here as App.kt does it.
        ComponentHolder.initialize(context, YandexMetricaInternal.getReporter(context, "passport-key"),
                (AccountRequest) Accounts.INSTANCE.createProperties("drive-client", "drive-secret"));
    }

    @Override
    protected void after() {
        server.stop();
        if (signIn != null) {
            signIn.stop();
            signIn = null;
        }
        if (wallet != null) {
            wallet.stop();
            wallet = null;
        }
        try {
            freshProcess();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Drops what lives as long as the process (Robolectric makes a new Application per test, but Java statics
     * stay): the screen stack and the activity callbacks, the session and its key (kept in memory only), the
     * last location, the location observers of earlier activities and the map's first fix (LocationTracker's
     * flag), the user options and the zones loaded last, the payment account picked last, and the card wallet's
     * network component, which is built once with the server address of that moment. The map's worker threads of
     * earlier tests are ended too: a fresh process has none, and one that the map's stop interrupted keeps waking
     * under Robolectric, taking a core.
     */
    private static void freshProcess() throws ReflectiveOperationException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("worker".equals(thread.getName()) && "android.os.HandlerThread".equals(thread.getClass().getName())) {
                thread.getClass().getMethod("quit").invoke(thread);
            }
        }
        CoreApp.companion.getStack().clear();
        CoreApp.companion.getCallbacks().clear();
        AppPrefs.INSTANCE.setSession(null);
        AppPrefs.INSTANCE.setSessionKey(null);
        AppPrefs.lastLocation = null;
        d.i.a.b.e.r.f.f_2 = false;
        DriveSdkConfig.eventBus.listeners.clear();
        DriveSdkConfig.eventBus.lastLocation = null;
        java.lang.reflect.Field options = app.api.UserOptionsLoader.class.getDeclaredField("options");
        options.setAccessible(true);
        options.set(null, null);
        for (String areas : new String[] {"areasResource", "areaResource"}) {
            java.lang.reflect.Field request = app.api.WelleDexLoader.class.getDeclaredField(areas);
            request.setAccessible(true);
            ((app.api.FileRequest<?>) request.get(null)).result = null;
        }
        com.yandex.auth.wallet.di.WalletComponentHolder.instance = null;
        app.internet.UserPreferences.lastSavedValue = null;
    }

    /** An account of the stand-in that has passed registration (phone and e-mail confirmed) and has a card to pay with. */
    public ApiState.Account registeredAccount(String key) {
        ApiState.Account account = server.state.account(key);
        account.phone = "+70000000000";
        account.phoneVerified = true;
        account.email = "user@example.org";
        account.emailVerified = true;
        account.paymethodId = "card-" + key;
        return account;
    }

    /** A free car at the point, as the car list gives it. */
    public static JSONObject car(String id, String number, double lat, double lon) throws Exception {
        return new JSONObject().put("id", id).put("number", number).put("model_id", "kia_rio")
                .put("status", "available").put("filters", new JSONArray())
                .put("location", new JSONObject().put("lat", lat).put("lon", lon).put("course", 90));
    }

    /** Books the car for the key the way the app's booking does, as a second client of the stand-in. */
    public void book(String key, String carId) {
        try {
            boolean known = server.state.cars().stream().anyMatch(car -> carId.equals(car.optString("id")));
            server.state.models.putIfAbsent("kia_rio", new JSONObject().put("code", "kia_rio").put("name", "Kia Rio").put("short_name", "Rio"));
            if (!known) {
                server.state.addCar(new JSONObject().put("id", carId).put("number", carId).put("model_id", "kia_rio")
                        .put("location", new JSONObject().put("lat", 55.75).put("lon", 37.61).put("course", 0)));
            }
            JSONObject offers = call(key, "POST", "/api/yandex/offers/create?car_number=" + carId, "");
            String offerId = offers.getJSONArray("offers").getJSONObject(0).getString("offer_id");
            call(key, "POST", "/api/yandex/offers/book", new JSONObject().put("offer_id", offerId).toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Moves the key's rental to the state as the app's tag/evolve does, as a second client of the stand-in. */
    public void evolve(String key, String state) {
        try {
            call(key, "POST", "/api/yandex/tag/evolve", new JSONObject().put("tag_name", state).toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The key's rental of car-1 booked, accepted and riding, and the map open on its ride panel. */
    public ActiveRidePresenter openRide(String key) {
        book(key, "car-1");
        evolve(key, Ride.ACCEPTANCE);
        evolve(key, Ride.RIDING);
        return openMap(key);
    }

    /** A request to the stand-in with the key's authorization; the answer's JSON. */
    public JSONObject call(String key, String method, String path, String body) {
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
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** What the user did before: bound a card to the wallet (its binding screen's call); the card's id. */
    public String bindCard(String token, String number) throws Exception {
        String body = new JSONObject().put("params", new JSONObject()
                .put("token", token).put("card_number", number)
                .put("expiration_month", "12").put("expiration_year", "45").put("cvn", "123")).toString();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + wallet.getPort() + "/api/bind_card")
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.parse("application/json")))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getString("payment_method");
        }
    }

    /** The launcher as Android starts it, with the welcome screen's background faded in and its buttons up. */
    public static ClientContainer launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ClientContainer activity = Robolectric.buildActivity(ClientContainer.class, launch).setup().get();
        idleFor(3000);
        return activity;
    }

    /**
     * The session key of a signed-in user, the session the app fetches with it and keeps, and the user's options,
     * which the map screen loads once the user is in (the side menu's items read them).
     */
    public static void signIn(String sessionKey) {
        AppPrefs.INSTANCE.setSessionKey(sessionKey);
        AppPrefs.INSTANCE.setSession(null);
        CoreService.fetchCurrentSession(CoreService.instance, false, result -> {
            AppPrefs.INSTANCE.setSession(result != null ? result.value : null);
            return Unit.INSTANCE;
        }, 1);
        waitFor(() -> AppPrefs.INSTANCE.getSession() != null);
        boolean[] options = {false};
        app.api.UserOptionsLoader.INSTANCE.load(loaded -> {
            options[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> options[0]);
    }

    /** Taps the car's pin on the map (what the renderer's pin tap lands on); the booking flow its card opens in. */
    public static BookingPresenter tapCar(ActiveRidePresenter screen, String carId) {
        CarMapView map = (CarMapView) screen.rideView.getMap();
        map.onCarTap(null, zoomInAndFindCar(map, carId));
        return ((CarMapPresenter) screen.getCurrentScreen()).stateManager;
    }

    /** Taps the pin of the first fuel station the map shows (what the renderer's pin tap lands on). */
    public static void tapStation(ActiveRidePresenter screen) {
        app.map.pins.MapPinHandler pins = ((CarMapView) screen.rideView.getMap()).getManager().messageHandler;
        com.yandex.mapkit.map.PlacemarkMapObject[] pin = new com.yandex.mapkit.map.PlacemarkMapObject[1];
        waitFor(() -> {
            if (pins.stationsLayer.collection != null && !pins.stations.isEmpty()) {
                pins.stationsLayer.collection.traverse(new com.yandex.mapkit.map.MapObjectVisitor() {
                    @Override public void onPlacemarkVisited(com.yandex.mapkit.map.PlacemarkMapObject placemark) {
                        pin[0] = placemark;
                    }
                    @Override public void onPolylineVisited(com.yandex.mapkit.map.PolylineMapObject polyline) { }
                    @Override public void onColoredPolylineVisited(com.yandex.mapkit.map.ColoredPolylineMapObject polyline) { }
                    @Override public void onPolygonVisited(com.yandex.mapkit.map.PolygonMapObject polygon) { }
                    @Override public void onCircleVisited(com.yandex.mapkit.map.CircleMapObject circle) { }
                    @Override public boolean onCollectionVisitStart(com.yandex.mapkit.map.MapObjectCollection collection) {
                        return true;
                    }
                    @Override public void onCollectionVisitEnd(com.yandex.mapkit.map.MapObjectCollection collection) { }
                });
            }
            return pin[0] != null;
        });
        pins.stations.get(0).onMapObjectTap(pin[0], pin[0].getGeometry());
        idle();
    }

    /** Starts the launcher, signs the key in through the welcome screen's retry and waits for the map. */
    public static ActiveRidePresenter openMap(String key) {
        launch();
        AppPrefs.INSTANCE.setSessionKey(key);
        ((WelcomeScreen) top()).welcomeView.getOnRepeat().invoke();
        waitFor(() -> top() instanceof ActiveRidePresenter);
        return (ActiveRidePresenter) top();
    }

    /**
     * What the welcome screen does with a stored session key: loads the session from the API and hands it to
     * the activity, which routes it (WelcomeRouter).
     */
    public static void receiveSession(ScreenActivity activity, String sessionKey) {
        AppPrefs.INSTANCE.setSessionKey(sessionKey);
        Session[] loaded = {null};
        CoreService.fetchCurrentSession(CoreService.instance, false, result -> {
            loaded[0] = result == null ? null : result.value;
            return Unit.INSTANCE;
        }, 1);
        waitFor(() -> loaded[0] != null);
        activity.onSessionReceived(loaded[0]);
        idle();
    }

    /** The welcome screen's sign-in button (0) or demo button (1). */
    public static View welcomeButton(WelcomeScreen welcome, int which) {
        ViewGroup view = welcome.welcomeView;
        return view.getChildAt(2 + which);
    }

    /**
     * What the sign-in SDK's screen does once it was opened for a result: signs the user in with the login and
     * password typed there, and answers with the account.
     */
    public static void answerSignIn(Activity activity, String login, String password, long uid) throws Exception {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        if (opened == null || !"com.yandex.strannik.internal.ui.router.RouterActivity".equals(opened.intent.getComponent().getClassName())) {
            throw new AssertionError("the sign-in screen was not opened: " + (opened == null ? null : opened.intent));
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeString(login);
        parcel.writeString(password);
        parcel.writeInt(com.yandex.strannik.internal.Environment.PRODUCTION.id);
        parcel.setDataPosition(0);
        UserCredentials credentials = UserCredentials.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Bundle extras = new Bundle();
        extras.putParcelable("passport-user-credentials", credentials);
        PassportClient client = (PassportClient) Passport.createPassportApi(activity);
        new ProviderResult(client.providerClient.call(ProviderContract.Method.AuthorizeByUserCredentials, extras)).throwIfUnknown();
        Intent result = new Intent().putExtras(LoginResult.create(
                Uid.UidFactory.from(com.yandex.strannik.internal.Environment.PRODUCTION, uid), PassportLoginAction.PASSWORD).toBundle());
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
    }

    /** Zooms into the city as the user's pinch does (zoomed out the map shows cities) and waits for the car's pin. */
    public static Car zoomInAndFindCar(MapScreen map, String id) {
        map.setZoom(14f);
        Car[] found = new Car[1];
        waitFor(() -> {
            map.findCar(id, (car, hidden) -> {
                found[0] = car;
                return Unit.INSTANCE;
            });
            idle();
            return found[0] != null && id.equals(found[0].id);
        });
        return found[0];
    }

    /** A location fix of the device, as the location tracker hands it to the app. */
    public static void userAt(double lat, double lon) {
        android.location.Location location = new android.location.Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        DriveSdkConfig.eventBus.publishLocation(location);
        idle();
    }

    /** The screen on top of the stack, or null. */
    public static BaseScreen top() {
        List<BaseScreen> stack = CoreApp.companion.getStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The first shown view of the id in the tree, or null. */
    public static View find(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the views under the view show. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(String.valueOf(((android.widget.TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * A finger's tap on the view: pressed and lifted through its window at the middle of the view's part on screen, so
     * that a view in front of it, or a parent that takes the touch, gets it as it would a finger's; the app's click
     * debouncer runs the action 200 ms later. A view that a user can't see (see onScreen) can't be tapped.
     */
    public static void tap(View view) {
        android.graphics.Rect seen = onScreen(view);
        touch(view, seen.exactCenterX(), seen.exactCenterY());
    }

    /**
     * Taps the shown view under the root that reads the text, as the user taps a row or button by its label (the
     * touch reaches the row or button that holds the label).
     */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no shown \"" + text + "\" in " + texts(root));
        }
        tap(view);
    }

    /** The first view of the type in the tree (depth first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses and lifts the finger on the middle of the view (one that acts on the touch itself, not on a click), as tap. */
    public static void press(View view) {
        tap(view);
    }

    /** Presses and lifts the finger at the point of the view (a list's row: the point inside the list), through its window. */
    public static void press(View view, float x, float y) {
        android.graphics.Rect seen = seen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!seen.contains((int) (at[0] + x), (int) (at[1] + y))) {
            throw new AssertionError("the point " + x + "," + y + " of " + view + " is not on screen (" + seen + ")");
        }
        uncovered(view, seen, at[0] + x, at[1] + y);
        touch(view, at[0] + x, at[1] + y);
    }

    /** Types on the app's keypad (PhoneView) key by key with a finger: a digit's key, or the delete key for '<'. */
    public static void typeKeys(View keypad, String keys) {
        int[] digits = {ViewIds.key_0, ViewIds.key_1, ViewIds.key_2, ViewIds.key_3, ViewIds.key_4, ViewIds.key_5,
                ViewIds.key_6, ViewIds.key_7, ViewIds.key_8, ViewIds.key_9};
        for (char key : keys.toCharArray()) {
            tap(keypad.findViewById(key == '<' ? ViewIds.key_delete : digits[key - '0']));
        }
    }

    /** Taps the toolbar's back arrow (its navigation button, shown with the navigation icon). */
    public static void tapBack(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && toolbar.getNavigationIcon() != null
                    && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                tap(child);
                return;
            }
        }
        throw new AssertionError("no back arrow on the toolbar " + toolbar);
    }

    /**
     * Drags the finger up over the view's panel or list until the whole height of the view is inside its window and
     * nothing in front takes its touch, as the user scrolls to a button below the fold: each drag starts at the middle
     * of the nearest parent on screen, goes up by at most half of it, and stops there before the lift (no fling).
     * Fails where the drags don't bring it in.
     */
    public static void scrollTo(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = new int[2];
        for (int drag = 0; drag < 20; drag++) {
            view.getLocationInWindow(at);
            if (at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight()
                    && !(view.getGlobalVisibleRect(seen) && inFront(view, seen.exactCenterX(), seen.exactCenterY()) != null)) {
                return;
            }
            View panel = (View) view.getParent();
            while (!panel.getGlobalVisibleRect(seen) || seen.height() < 48 * panel.getResources().getDisplayMetrics().density) {
                panel = (View) panel.getParent();
            }
            // below the panel's visible part: up by what is hidden; inside it but covered: up by its height
            float need = Math.max(at[1] + view.getHeight() - seen.bottom + 1, at[1] >= 0 ? view.getHeight() : Integer.MIN_VALUE);
            float slop = android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            float dy = Math.signum(need) * Math.min(Math.abs(need) + slop, seen.height() / 2f);
            swipe(view.getRootView(), seen.exactCenterX(), seen.exactCenterY(), -dy);
        }
        throw new AssertionError("the drags did not bring it on screen: " + view);
    }

    /**
     * A finger's drag on the window from the point by dy pixels (negative: up): pressed, moved in ten steps, held
     * still and lifted, so that what it moves settles as after a slow drag.
     */
    private static void swipe(View root, float x, float y, float dy) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 16; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == 16 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + i * 20, action, x, y + dy * Math.min(i, 10) / 10, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        idleFor(500);
    }

    /**
     * The part of the view that a user sees, in its window's coordinates: refused (AssertionError) where the view
     * is not shown and attached, it or a parent is (nearly) transparent, what is left of it inside its parents
     * and the window is less than a finger's tip across (6 dp), or a view in front takes the touch at its middle.
     */
    public static android.graphics.Rect onScreen(View view) {
        android.graphics.Rect seen = seen(view);
        return uncovered(view, seen, seen.exactCenterX(), seen.exactCenterY());
    }

    /** The part of the view that a user sees, as onScreen, whatever is in front of it. */
    private static android.graphics.Rect seen(View view) {
        if (!(view.isShown() && view.isAttachedToWindow())) {
            throw new AssertionError("not on screen: " + view);
        }
        float alpha = 1f;
        for (android.view.ViewParent v = view.getParent(); v instanceof View; v = v.getParent()) {
            alpha *= ((View) v).getAlpha();
        }
        if (alpha * view.getAlpha() < 0.1f) {
            throw new AssertionError("transparent (alpha " + alpha * view.getAlpha() + "): " + view);
        }
        android.graphics.Rect seen = new android.graphics.Rect();
        float tip = 6 * view.getResources().getDisplayMetrics().density;
        if (!view.getGlobalVisibleRect(seen) || seen.width() < tip || seen.height() < tip) {
            throw new AssertionError("outside the window or too small (" + view.getWidth() + "x" + view.getHeight()
                    + ", seen " + seen + "): " + view);
        }
        return seen;
    }

    /** The part seen, where nothing in front of the view takes a touch at the point; else an AssertionError. */
    private static android.graphics.Rect uncovered(View view, android.graphics.Rect seen, float x, float y) {
        View front = inFront(view, x, y);
        if (front != null) {
            throw new AssertionError("covered by " + front + ": " + view);
        }
        return seen;
    }

    /**
     * The view in front of the view at the point of its window that takes a touch there (clickable), where that is not
     * the view, one inside it or one that holds it; else null.
     */
    private static View inFront(View view, float x, float y) {
        View taker = taker(view.getRootView(), x, y);
        for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return null;
            }
        }
        for (android.view.ViewParent v = view.getParent(); v instanceof View; v = v.getParent()) {
            if (v == taker) {
                return null;
            }
        }
        return taker;
    }

    /** The clickable view that a touch at the point (the view's coordinates) reaches first, as a window dispatches it. */
    private static View taker(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // the window asks the children front first: the highest Z, then the last drawn
            children.sort(java.util.Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                float[] at = {x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop()};
                android.graphics.Matrix inverse = new android.graphics.Matrix();
                child.getMatrix().invert(inverse);
                inverse.mapPoints(at);
                if (child.getVisibility() == View.VISIBLE && at[0] >= 0 && at[1] >= 0 && at[0] < child.getWidth() && at[1] < child.getHeight()) {
                    View found = taker(child, at[0], at[1]);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** One finger event at the point of the view's window (its root view's coordinates), for a gesture a test times itself. */
    public static void finger(View view, long down, long at, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, at, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A press and a lift at the point of the view's window (its root view's coordinates), as the window hands them on. */
    private static void touch(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idleFor(250);
    }

    /** The car map's side menu: the map's bottom sheet shows it (the user opens it with the map), its items on screen. */
    public static app.car.preview.SideMenuView openSideMenu(ActiveRidePresenter screen) {
        app.car.preview.SideMenuView menu = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter.menuView;
        waitFor(() -> menu.recyclerView.getChildCount() > 0 && menu.isShown() && menu.isAttachedToWindow());
        return menu;
    }

    /**
     * Opens the side menu and taps its item of the title (a string resource), once the item shows, pulled up into the
     * window (the menu peeks under the map): the item that holds the title, as the peek shows the items' icons alone.
     */
    public static void tapMenuItem(ActiveRidePresenter screen, int titleRes) {
        View menu = openSideMenu(screen);
        String title = screen.rideView.getContext().getString(titleRes);
        waitFor(() -> withText(menu, title) != null);
        scrollTo((View) withText(menu, title).getParent());
        tap((View) withText(menu, title).getParent());
    }

    /** Taps the button of the activity's shown alert that reads the string. */
    public static void tapAlertButton(ScreenActivity activity, int textRes) {
        String text = activity.getString(textRes);
        if (!activity.getAlertDialog().isVisible()) {
            // a closed alert keeps its last buttons
            throw new AssertionError("no alert shown for " + text);
        }
        AlertButtonView button = findButton(activity.getAlertDialog().getAlertView(), text);
        if (button == null) {
            throw new AssertionError("no alert button " + text + " in " + texts(activity.getAlertDialog().getAlertView()));
        }
        tap(button);
    }

    /** The visible button of the alert view that reads the text, or null. */
    public static AlertButtonView findButton(View view, String text) {
        if (view instanceof AlertButtonView && view.getVisibility() == View.VISIBLE
                && text.contentEquals(((AlertButtonView) view).titleView.getText())) {
            return (AlertButtonView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AlertButtonView found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on by the time given (delayed tasks such as the car reload). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Draws the activity's window once, as the display's next frame does (Robolectric draws none by itself):
     * animated drawables, such as the loader's check mark, start when they are drawn.
     */
    public static void drawFrame(Activity activity) {
        View window = activity.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** Lets the answers already under way arrive (about two seconds of the main looper). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            idleFor(200);
            sleep(50);
        }
    }

    /**
     * Runs the main looper until the value shows (non-null, not false; the sign-in screens ask on background threads);
     * 30 s at most, as waitFor.
     */
    public static <T> T waitForValue(java.util.concurrent.Callable<T> value) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Runs the main looper (its clock moving on) until the condition holds (background calls post their answers
     * there); 30 s at most (a fueling on the stand-in alone takes 10 s of wall time, and a loaded machine runs the
     * looper slower).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                BaseScreen top = top();
                throw new AssertionError("timed out waiting; top screen " + top
                        + (top instanceof MapPresenter ? ", panel " + ((MapPresenter<?>) top).getCurrentScreen() : ""));
            }
            sleep(20);
            idleFor(50);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
