package app.main;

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

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ScreenActivity;
import app.accounts.Accounts;
import app.api.CoreService;
import app.drive.common.AppPrefs;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import app.common.CoreApp;
import app.screens.doc.BaseScreen;

/** The steps the job tests share: the launcher's start, the welcome buttons, the sign-in SDK's answer. */
public final class JobSteps {
    private JobSteps() {
    }

    public static BaseScreen top() {
        List<BaseScreen> stack = CoreApp.companion.getStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Runs the main looper (and lets the API calls in the background finish) until done holds, 20 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Drops the screen stack, the pending activity callbacks and the session, which live as long as the process. */
    public static void reset() {
        CoreApp.companion.getStack().clear();
        CoreApp.companion.getCallbacks().clear();
        // the session and its key are kept in memory only
        AppPrefs.INSTANCE.setSession(null);
        AppPrefs.INSTANCE.setSessionKey(null);
    }

    /** Lets the answers already under way arrive (about two seconds of the main looper). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The launcher as Android starts it, with the welcome screen's background faded in and its buttons up. */
    public static ClientContainer launch() {
        // a fresh process: no screens left over from an earlier test in this JVM
        reset();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(context)).addAuthenticator(PassportConstants.ACCOUNT_TYPE);
        // On a device the sign-in SDK's provider is made before App.onCreate, which then sets up the SDK's
        // component; Robolectric makes it later, so the component is set up here as App.kt does it.
        ComponentHolder.initialize(context, YandexMetricaInternal.getReporter(context, "passport-key"),
                (AccountRequest) Accounts.INSTANCE.createProperties("drive-client", "drive-secret"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ClientContainer activity = Robolectric.buildActivity(ClientContainer.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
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

    /**
     * What the welcome screen does with a stored session key: loads the session from the API and hands it to
     * the activity, which routes it (WelcomeRouter).
     */
    public static void receiveSession(ScreenActivity activity, String sessionKey) throws InterruptedException {
        AppPrefs.INSTANCE.setSessionKey(sessionKey);
        Session[] loaded = {null};
        CoreService.fetchCurrentSession(CoreService.instance, false, result -> {
            loaded[0] = result == null ? null : result.value;
            return Unit.INSTANCE;
        }, 1);
        waitFor(() -> loaded[0] != null);
        if (loaded[0] == null) {
            throw new AssertionError("no session from the API");
        }
        activity.onSessionReceived(loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
