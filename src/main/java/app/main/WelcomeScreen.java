/*
 * Welcome screen that signs a user in and turns the account into a server session for the
 * activity. On creation it reports WelcomeShown and wires three AuthView buttons. With a stored
 * passport uid it silently requests a token; otherwise, once the background animation calls back,
 * it handles the start Intent. Token results land in one of the Function2 callbacks, which save
 * the session key and call loadSession. SessionResultCallback then hands the Session to the
 * activity or shows an error state. Every callback reaches the screen through a WeakReference and
 * does nothing once the screen is gone.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.accounts.Accounts;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.api.CoreService;
import app.drive.common.AnalyticsReporter;
import app.drive.common.AppPrefs;
import app.drive.common.StringResources;
import app.screens.doc.BaseScreen;
import app.ui.auth.AuthView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class WelcomeScreen
extends BaseScreen {
    /**
     * The screen's whole view, returned by getView. Callbacks move it between the Idle, Loading,
     * SignIn and Error states and toggle its buttons.
     */
    public final AuthView welcomeView;

    public WelcomeScreen(ScreenActivity conApp, int viewMode, boolean viewFlag, Intent intent) {
        super(conApp, null, false, 6);
        if (conApp == null) {
            Intrinsics.checkNotNullParameter(null, "con");
            throw null;
        }
        Context context = conApp.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "con.applicationContext");
        this.welcomeView = new AuthView(context, viewMode, viewFlag);
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.WelcomeShown, null, null, null, 14);
        WeakReference<WelcomeScreen> weakReference = new WeakReference<WelcomeScreen>(this);
        // All three buttons share one weak reference, and the integer selects the branch in
        // WelcomeButtonAction: 0 starts sign-in, 1 reloads the session, 2 starts demo mode.
        this.welcomeView.setOnSignIn(new WelcomeButtonAction(0, weakReference));
        this.welcomeView.setOnRepeat(new WelcomeButtonAction(1, weakReference));
        this.welcomeView.setOnDemoMode(new WelcomeButtonAction(2, weakReference));
        long passportUuid = AppPrefs.INSTANCE.getPassportUuid();
        // A positive uid means an account was stored by an earlier sign-in; zero or a negative
        // value means none, and the start Intent is then handled through the animation callback
        // instead.
        if (passportUuid > 0L) {
            Accounts.INSTANCE.requestToken(passportUuid, new WelcomeStartupCallback(weakReference));
        } else {
            // Captures intent and holds the enclosing screen strongly; when AuthView invokes it,
            // it defers to handleStartIntent.
            final class StartIntentAction extends Lambda implements Function0 {
                public StartIntentAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    WelcomeScreen.this.handleStartIntent(intent);
                    return Unit.INSTANCE;
                }
            }
            this.welcomeView.animateBackground(new StartIntentAction());
        }
    }

    /**
     * function1 may be null. When present, it receives true if a Session arrived and false
     * otherwise. The fetch callback holds the screen weakly but holds function1 strongly.
     */
    public final void loadSession(Function1<? super Boolean, Unit> function1) {
        WeakReference<WelcomeScreen> weakReference = new WeakReference<WelcomeScreen>(this);
        CoreService.fetchCurrentSession(CoreService.instance, false, new SessionResultCallback(weakReference, function1), 1);
    }

    /**
     * Result of the login activity. On success, the screen shows loading and requests a token for
     * the returned uid. On cancel or missing data, it falls back to showWelcome, which can still
     * restore a stored account silently, and reports the attempt as Cancel.
     */
    public final void onLogin(boolean success, Intent intent) {
        if (success && intent != null) {
            long uid = Accounts.INSTANCE.getUidFromIntent(intent);
            WeakReference<WelcomeScreen> weakReference = new WeakReference<WelcomeScreen>(this);
            // The referent is this screen, still strongly reachable, so the lookup always succeeds
            // here; the reference exists for the token callback.
            WelcomeScreen welcomeScreen = weakReference.get();
            if (welcomeScreen != null) {
                AuthView authView = welcomeScreen.welcomeView;
                if (authView != null) {
                    authView.setState(AuthView.ViewState.LoadingState.INSTANCE);
                }
            }
            Accounts.INSTANCE.requestToken(uid, new AuthResultCallback(uid, weakReference));
        } else {
            this.showWelcome();
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.WelcomeAmAuthing, AnalyticsReporter.ReportStatus.Cancel, null, null, 12);
        }
    }

    /**
     * With a stored uid, it quietly refreshes that account's token, and WelcomeErrorCallback
     * decides what follows. Without one, it shows the idle state with the buttons visible.
     */
    public final void showWelcome() {
        long passportUuid = AppPrefs.INSTANCE.getPassportUuid();
        if (passportUuid > 0L) {
            WeakReference<WelcomeScreen> weakReference = new WeakReference<WelcomeScreen>(this);
            Accounts.INSTANCE.requestToken(passportUuid, new WelcomeErrorCallback(weakReference));
        } else {
            this.welcomeView.setState(AuthView.ViewState.IdleState.INSTANCE);
            this.welcomeView.setButtonsVisible(true);
        }
    }

    /**
     * Same launch as LoginController.startLogin. WelcomeStartTapped is reported only when a login
     * intent was obtained, and the result returns to onLogin.
     */
    public final void startSignIn() {
        ScreenActivity screenActivity = this.getActivity();
        if (screenActivity != null) {
            Intent intent = Accounts.INSTANCE.createLoginIntent(screenActivity);
            if (intent != null) {
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.WelcomeStartTapped, null, null, null, 14);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // bound reference to onLogin
                final class LoginReference extends FunctionReference implements Function2 {
                    public LoginReference(WelcomeScreen welcomeScreen) {
                        super(2, welcomeScreen);
                    }

                    @Override
                    public final String getName() {
                        return "onLogin";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(WelcomeScreen.class);
                    }

                    @Override
                    public final String getSignature() {
                        // JVM descriptor for onLogin: a boolean, then an Intent, returning void.
                        return "onLogin(ZLandroid/content/Intent;)V";
                    }

                    @Override
                    public Object invoke(Object first, Object second) {
                        boolean loggedIn = (Boolean)first;
                        Intent data = (Intent)second;
                        ((WelcomeScreen)this.receiver).onLogin(loggedIn, data);
                        return Unit.INSTANCE;
                    }
                }
                screenActivity.startActivityForCallback(intent, new LoginReference(this));
            }
        }
    }

    @Override
    public View getView() {
        return this.welcomeView;
    }

    public final void handleStartIntent(Intent intent) {
        // A null Intent or a missing extra counts as false, so the default path is showWelcome; a
        // true showAccounts extra starts sign-in at once.
        boolean showAccounts = intent != null ? intent.getBooleanExtra("showAccounts", false) : false;
        if (showAccounts) {
            this.startSignIn();
        } else {
            this.showWelcome();
        }
    }

    /**
     * One class serves all three buttons, with $kind choosing the branch. $ref is typed Object and
     * cast to WeakReference on each use.
     */
    public static final class WelcomeButtonAction
    extends Lambda
    implements Function0 {
        public final int $kind;
        public final Object $ref;

        public WelcomeButtonAction(int kind, Object ref) {
            super(0);
            this.$kind = kind;
            this.$ref = ref;
        }

        @Override
        public final Object invoke() {
            switch (this.$kind) {
                default: {
                    throw null;
                }
                // Demo mode shows loading and then asks the activity to start demo mode. The
                // screen is looked up twice, and each step is skipped independently if that lookup
                // returns null.
                case 2: {
                    WelcomeScreen welcomeScreen = (WelcomeScreen)((WeakReference)this.$ref).get();
                    if (welcomeScreen != null) {
                        AuthView authView = welcomeScreen.welcomeView;
                        if (authView != null) {
                            authView.setState(AuthView.ViewState.LoadingState.INSTANCE);
                        }
                    }
                    BaseScreen baseScreen = (WelcomeScreen)((WeakReference)this.$ref).get();
                    if (baseScreen == null) break;
                    ScreenActivity screenActivity = baseScreen.getActivity();
                    if (screenActivity == null) break;
                    screenActivity.startDemoMode();
                    break;
                }
                case 0: {
                    WelcomeScreen welcomeScreen = (WelcomeScreen)((WeakReference)this.$ref).get();
                    if (welcomeScreen == null) break;
                    welcomeScreen.startSignIn();
                    break;
                }
                // Retry shows loading and reloads the session without a completion callback. This
                // case has no break, but it is the last one, so nothing falls through.
                case 1: {
                    WelcomeScreen welcomeScreen = (WelcomeScreen)((WeakReference)this.$ref).get();
                    if (welcomeScreen != null) {
                        AuthView authView = welcomeScreen.welcomeView;
                        if (authView != null) {
                            authView.setState(AuthView.ViewState.LoadingState.INSTANCE);
                        }
                    }
                    WelcomeScreen currentScreen = (WelcomeScreen)((WeakReference)this.$ref).get();
                    if (currentScreen == null) break;
                    currentScreen.loadSession(null);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the silent token request made at construction for a stored uid. Unlike
     * AuthResultCallback, it saves only the new session key, because the uid is already stored.
     */
    public static final class WelcomeStartupCallback
    extends Lambda
    implements Function2 {
        public final WeakReference $ref;

        public WelcomeStartupCallback(WeakReference ref) {
            super(2);
            this.$ref = ref;
        }

        @Override
        public Object invoke(Object first, Object second) {
            String token = (String)first;
            Throwable exception = (Exception)second;
            if (exception != null) {
                // failures while reporting are ignored
                try {
                    String message = exception.getMessage();
                    YandexMetrica.reportError(message == null ? "empty message" : message, exception);
                } catch (Throwable ignored) {
                }
            }
            if (token != null) {
                AppPrefs.INSTANCE.setSessionKey(token);
                WelcomeScreen welcomeScreen = (WelcomeScreen)this.$ref.get();
                if (welcomeScreen != null) {
                    // Loads the session with a completion callback that wraps this object.
                    welcomeScreen.loadSession(new WeakScreenCallback(this));
                }
            } else {
                // Without a token, the stored uid is left in AppPrefs; the buttons appear and the
                // background fades in so the user can sign in by hand.
                WelcomeScreen welcomeScreen = (WelcomeScreen)this.$ref.get();
                if (welcomeScreen != null) {
                    AuthView authView = welcomeScreen.welcomeView;
                    if (authView != null) {
                        authView.setButtonsVisible(true);
                    }
                }
                WelcomeScreen currentScreen = (WelcomeScreen)this.$ref.get();
                if (currentScreen != null) {
                    AuthView authView = currentScreen.welcomeView;
                    if (authView != null) {
                        authView.fadeInBackground();
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Used by showWelcome. Unlike the startup callback, it shows loading before loadSession and
     * passes no completion callback. On failure it only reveals the buttons and leaves the view's
     * current state unchanged.
     */
    public static final class WelcomeErrorCallback
    extends Lambda
    implements Function2 {
        public final WeakReference $ref;

        public WelcomeErrorCallback(WeakReference ref) {
            super(2);
            this.$ref = ref;
        }

        @Override
        public Object invoke(Object first, Object second) {
            String token = (String)first;
            Throwable exception = (Exception)second;
            if (exception != null) {
                // failures while reporting are ignored
                try {
                    String message = exception.getMessage();
                    YandexMetrica.reportError(message == null ? "empty message" : message, exception);
                } catch (Throwable ignored) {
                }
            }
            if (token != null) {
                AppPrefs.INSTANCE.setSessionKey(token);
                WelcomeScreen welcomeScreen = (WelcomeScreen)this.$ref.get();
                if (welcomeScreen != null) {
                    AuthView authView = welcomeScreen.welcomeView;
                    if (authView != null) {
                        authView.setState(AuthView.ViewState.LoadingState.INSTANCE);
                    }
                }
                WelcomeScreen currentScreen = (WelcomeScreen)this.$ref.get();
                if (currentScreen != null) {
                    currentScreen.loadSession(null);
                }
            } else {
                WelcomeScreen welcomeScreen = (WelcomeScreen)this.$ref.get();
                if (welcomeScreen != null) {
                    AuthView authView = welcomeScreen.welcomeView;
                    if (authView != null) {
                        authView.setButtonsVisible(true);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Final step of an interactive sign-in. A token saves both uid and key, loads the session and
     * reports Success. A null token calls AppPrefs.logout, returns the view to SignInState, shows
     * auth_error and reports Fail.
     */
    public static final class AuthResultCallback
    extends Lambda
    implements Function2 {
        public final WeakReference $ref;
        public final long $uuid;

        public AuthResultCallback(long uuid, WeakReference ref) {
            super(2);
            this.$uuid = uuid;
            this.$ref = ref;
        }

        @Override
        public Object invoke(Object first, Object second) {
            String token = (String)first;
            Throwable exception = (Exception)second;
            if (exception != null) {
                // failures while reporting are ignored
                try {
                    String message = exception.getMessage();
                    YandexMetrica.reportError(message == null ? "empty message" : message, exception);
                } catch (Throwable ignored) {
                }
            }
            if (token != null) {
                // The uid is stored here, so a later construction of this screen takes the silent
                // token path for that account.
                AppPrefs.INSTANCE.setPassportUuid(this.$uuid);
                AppPrefs.INSTANCE.setSessionKey(token);
                WelcomeScreen welcomeScreen = (WelcomeScreen)this.$ref.get();
                if (welcomeScreen != null) {
                    welcomeScreen.loadSession(null);
                }
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.WelcomeAmAuthing, AnalyticsReporter.ReportStatus.Success, null, null, 12);
            } else {
                AppPrefs.INSTANCE.logout();
                WelcomeScreen welcomeScreen = (WelcomeScreen)this.$ref.get();
                if (welcomeScreen != null) {
                    AuthView authView = welcomeScreen.welcomeView;
                    if (authView != null) {
                        authView.setState(AuthView.ViewState.SignInState.INSTANCE);
                    }
                }
                BaseScreen baseScreen = (WelcomeScreen)this.$ref.get();
                if (baseScreen != null) {
                    ScreenActivity screenActivity = baseScreen.getActivity();
                    if (screenActivity != null) {
                        AlertDialogHelper alertDialogHelper = screenActivity.getAlertDialog();
                        if (alertDialogHelper != null) {
                            AlertDialogHelper.showMessage$default(alertDialogHelper, null, StringResources.auth_error, 0, null, 12);
                        }
                    }
                }
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.WelcomeAmAuthing, AnalyticsReporter.ReportStatus.Fail, null, null, 12);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * A null ApiResult and a result without a Session are both treated as failure.
     */
    public static final class SessionResultCallback
    extends Lambda
    implements Function1 {
        public final Function1 $callback;
        public final WeakReference $ref;

        public SessionResultCallback(WeakReference ref, Function1 callback) {
            super(1);
            this.$ref = ref;
            this.$callback = callback;
        }

        @Override
        public Object invoke(Object result) {
            ApiResult apiResult = (ApiResult)result;
            // Stays null unless the result carries an error, so ErrorState can receive a null
            // message.
            String message = null;
            if ((apiResult != null ? (Session)apiResult.value : null) == null) {
                WelcomeScreen welcomeScreen = (WelcomeScreen)this.$ref.get();
                if (welcomeScreen != null) {
                    AuthView authView = welcomeScreen.welcomeView;
                    if (authView != null) {
                        if (apiResult != null) {
                            com.yandex.mobile.drive.model.entity.Error error = apiResult.error;
                            if (error != null) {
                                message = error.getMessage();
                            }
                        }
                        authView.setState(new AuthView.ViewState.ErrorState(message));
                    }
                }
                // The completion callback runs even if the screen or its view is already gone.
                Function1 callback = this.$callback;
                if (callback != null) {
                    callback.invoke(false);
                }
            } else {
                BaseScreen baseScreen = (WelcomeScreen)this.$ref.get();
                if (baseScreen != null) {
                    ScreenActivity screenActivity = baseScreen.getActivity();
                    if (screenActivity != null) {
                        // apiResult is non-null on this branch, because its value was checked to
                        // be non-null.
                        screenActivity.onSessionReceived((Session)apiResult.value);
                    }
                }
                Function1 callback = this.$callback;
                if (callback != null) {
                    callback.invoke(true);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
