/*
 * Drives sign-in for one screen, from the account login activity through to a server session, and
 * then hands the session to onSignIn. startLogin launches the login intent, and the result comes
 * back through onLoginDone. onLoginDone asks Accounts for a token for the chosen uid.
 * TokenCallback stores the uid and token in AppPrefs and calls checkSession, whose
 * SessionCheckCallback fetches the current session, stores it and runs SignInAction on the
 * screen's activity. Each asynchronous callback reaches the controller only through a
 * WeakReference, so results that arrive after the controller is gone are dropped. Any missing
 * token or session ends in showAuthError.
 */
package app.login;

import android.content.Intent;

import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.accounts.Accounts;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.api.CoreService;
import app.drive.common.AppPrefs;
import app.drive.common.StringResources;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LoginController {
    /**
     * Used only to reach the screen's current activity, which may be null; every use below checks
     * for that and skips the step.
     */
    public final BaseScreen screen;
    public final Function1<Session, Unit> onSignIn;

    /**
     * Null arguments throw through Intrinsics before any field is set. The cast below only narrows
     * the wildcard type and adds no runtime check.
     */
    public LoginController(BaseScreen baseScreen, Function1<? super Session, Unit> function1) {
        if (baseScreen == null) {
            Intrinsics.checkNotNullParameter(null, "screen");
            throw null;
        }
        if (function1 == null) {
            Intrinsics.checkNotNullParameter(null, "onSignIn");
            throw null;
        }
        this.screen = baseScreen;
        this.onSignIn = (Function1<Session, Unit>)function1;
    }

    public final void checkSession() {
        // The pending request holds this controller only weakly, so it does not keep the
        // controller alive; if the controller has been collected, the callback does nothing.
        WeakReference<LoginController> weakReference = new WeakReference<LoginController>(this);
        CoreService.fetchCurrentSession(CoreService.instance, false, new SessionCheckCallback(weakReference), 1);
    }

    /**
     * Static so that callbacks holding only a weak reference can call it once they have a strong
     * one. It calls dismissOverlay, which pairs with ensureOverlay in onLoginDone, and then shows
     * auth_error. Either step is skipped when the activity or its dialog helper is null.
     */
    public static final void showAuthError(LoginController loginController) {
        ScreenActivity screenActivity = loginController.screen.getActivity();
        if (screenActivity != null) {
            screenActivity.dismissOverlay();
        }
        ScreenActivity activity = loginController.screen.getActivity();
        if (activity != null) {
            AlertDialogHelper alertDialogHelper = activity.getAlertDialog();
            if (alertDialogHelper != null) {
                alertDialogHelper.showMessage(StringResources.auth_error);
            }
        }
    }

    /**
     * Does nothing when the screen has no activity or Accounts returns no login intent.
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running instance of that activity to the
     * front instead of stacking a new one.
     */
    public final void startLogin() {
        ScreenActivity screenActivity = this.screen.getActivity();
        if (screenActivity != null) {
            Intent intent = Accounts.INSTANCE.createLoginIntent(screenActivity);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // bound reference to onLoginDone
                final class LoginDoneReference extends FunctionReference implements Function2 {
                    public LoginDoneReference(LoginController loginController) {
                        super(2, loginController);
                    }

                    @Override
                    public final String getName() {
                        return "onLoginDone";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(LoginController.class);
                    }

                    @Override
                    public final String getSignature() {
                        // JVM descriptor for onLoginDone: Z is the boolean parameter, then an
                        // Intent, and V is a void return.
                        return "onLoginDone(ZLandroid/content/Intent;)V";
                    }

                    @Override
                    public Object invoke(Object first, Object second) {
                        // Unboxing the first argument means a null flag would throw here instead
                        // of reaching onLoginDone.
                        boolean success = (Boolean)first;
                        Intent data = (Intent)second;
                        ((LoginController)this.receiver).onLoginDone(success, data);
                        return Unit.INSTANCE;
                    }
                }
                screenActivity.startActivityForCallback(intent, new LoginDoneReference(this));
            }
        }
    }

    /**
     * A cancelled result or one without data is ignored, and no message is shown. The overlay is
     * raised before the token request so that it covers both the token and session requests;
     * showAuthError dismisses it on failure.
     */
    public final void onLoginDone(boolean success, Intent intent) {
        if (success && intent != null) {
            ScreenActivity screenActivity = this.screen.getActivity();
            if (screenActivity != null) {
                screenActivity.ensureOverlay();
            }
            long uid = Accounts.INSTANCE.getUidFromIntent(intent);
            WeakReference<LoginController> weakReference = new WeakReference<LoginController>(this);
            Accounts.INSTANCE.requestToken(uid, new TokenCallback(uid, weakReference));
        }
    }

    /**
     * Receives (token, exception) from Accounts.requestToken. The exception is only reported and
     * does not decide the outcome: a non-null token proceeds even if an exception came with it,
     * and only a null token leads to showAuthError.
     */
    public static final class TokenCallback
    extends Lambda
    implements Function2 {
        public final long $uid;
        public final WeakReference $ref;

        public TokenCallback(long uid, WeakReference ref) {
            super(2);
            this.$uid = uid;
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
                    // A null message is replaced so that reportError always receives a non-null
                    // string.
                    YandexMetrica.reportError(message == null ? "empty message" : message, exception);
                } catch (Throwable ignored) {
                }
            }
            if (token != null) {
                // The uid and key are stored before the weak lookup, so they persist even when the
                // controller has already been collected and no session check follows.
                AppPrefs.INSTANCE.setPassportUuid(this.$uid);
                AppPrefs.INSTANCE.setSessionKey(token);
                LoginController loginController = (LoginController)this.$ref.get();
                if (loginController != null) {
                    loginController.checkSession();
                }
            } else {
                LoginController loginController = (LoginController)this.$ref.get();
                if (loginController != null) {
                    LoginController.showAuthError(loginController);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Final step of checkSession. A null ApiResult and a result without a value are both treated
     * as failure.
     */
    public static final class SessionCheckCallback
    extends Lambda
    implements Function1 {
        public final WeakReference $ref;

        public SessionCheckCallback(WeakReference ref) {
            super(1);
            this.$ref = ref;
        }

        @Override
        public Object invoke(Object result) {
            ApiResult apiResult = (ApiResult)result;
            LoginController loginController = (LoginController)this.$ref.get();
            if (loginController != null) {
                Intrinsics.checkExpressionValueIsNotNull(loginController, "ref.get() ?: return@currentSession");
                Session session;
                if (apiResult != null) {
                    session = (Session)apiResult.value;
                } else {
                    session = null;
                }
                if (session == null) {
                    LoginController.showAuthError(loginController);
                } else {
                    // The session is saved before the activity check, so it persists even if the
                    // screen has lost its activity. In that case onSignIn is skipped; otherwise it
                    // runs through the activity's runSafely.
                    AppPrefs.INSTANCE.setSession(session);
                    ScreenActivity screenActivity = loginController.screen.getActivity();
                    if (screenActivity != null) {
                        screenActivity.runSafely(new SignInAction(loginController, session));
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
