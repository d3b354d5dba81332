package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yandex.mobile.drive.ClientContainer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.api.CoreService;
import app.common.CoreApp;
import app.drive.common.AppPrefs;
import app.screens.doc.BaseScreen;
import kotlin.Unit;

/** What the job tests share: the launch as the launcher does it, a signed-in session, waiting for the answers. */
public final class JobHost {
    private JobHost() {
    }

    private static com.yandex.auth.wallet.standin.WalletServerStandIn wallet;

    /**
     * Starts the card wallet's server. The wallet builds its network component once per process
     * (WalletComponentHolder), with the server address of that moment: it is dropped here, and
     * again in stopWallet, so that the wallet is built against the server that runs.
     */
    public static com.yandex.auth.wallet.standin.WalletServerStandIn startWallet() throws java.io.IOException {
        com.yandex.auth.wallet.di.WalletComponentHolder.instance = null;
        wallet = com.yandex.auth.wallet.standin.WalletServerStandIn.start(0);
        return wallet;
    }

    public static void stopWallet() {
        if (wallet != null) {
            wallet.stop();
            wallet = null;
        }
        com.yandex.auth.wallet.di.WalletComponentHolder.instance = null;
    }

    /** What the user did before: bound a card to the wallet (its binding screen's call); the card's id. */
    public static String bindCard(String token, String number) throws Exception {
        String body = new org.json.JSONObject().put("params", new org.json.JSONObject()
                .put("token", token).put("card_number", number)
                .put("expiration_month", "12").put("expiration_year", "45").put("cvn", "123")).toString();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + wallet.getPort() + "/api/bind_card")
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.parse("application/json")))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new org.json.JSONObject(response.body().string()).getString("payment_method");
        }
    }

    /** Launches ClientContainer as the launcher does; it shows the welcome screen. */
    public static ClientContainer launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ClientContainer activity = Robolectric.buildActivity(ClientContainer.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The session key of a signed-in user, and the session the app fetches with it and keeps. */
    public static void signIn(String sessionKey) {
        AppPrefs.INSTANCE.setSessionKey(sessionKey);
        AppPrefs.INSTANCE.setSession(null);
        CoreService.fetchCurrentSession(CoreService.instance, false, result -> {
            AppPrefs.INSTANCE.setSession(result != null ? result.value : null);
            return Unit.INSTANCE;
        }, 1);
        waitFor(() -> AppPrefs.INSTANCE.getSession() != null);
    }

    public static BaseScreen top() {
        List<BaseScreen> stack = CoreApp.companion.getStack();
        return stack.get(stack.size() - 1);
    }

    /** The first shown view of the id in the tree, or null. */
    public static android.view.View find(android.view.View view, int id) {
        if (view.getId() == id && view.getVisibility() == android.view.View.VISIBLE) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as the user does; the app's click debouncer runs the action 200 ms later. */
    public static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Runs the main looper (its clock moving on) until the condition holds (background calls post their answers there); 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
