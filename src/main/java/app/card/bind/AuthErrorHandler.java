/*
 * Two-argument callback for an authorization attempt. A non-null result string is stored as the
 * session key, and then the auth intent built from it is started; its outcome goes to the screen's
 * onCardAdded through CardAddedRef. A null result reports any error to YandexMetrica and shows the
 * cannot-connect message. The screen and activity are reached through the owner's weak reference,
 * so each UI step is skipped once they are gone.
 */
package app.card.bind;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;
import app.accounts.Wallet;
import app.keys.AlertDialogHelper;
import app.drive.common.AppPrefs;

import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AuthErrorHandler extends Lambda implements Function2 {
    public final AuthErrorHolder owner;

    public AuthErrorHandler(AuthErrorHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        String result = (String) o1;
        Throwable error = (Exception) o2;
        // Success is decided by the result alone; the error argument is not checked on this
        // branch.
        if (result != null) {
            AppPrefs.INSTANCE.setSessionKey(result);
            BaseScreen screen = owner.screenRef.get();
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    activity.startActivityForCallback(Wallet.INSTANCE.createAuthIntent(result),
                            new CardAddedRef(owner.screen));
                }
            }
        } else {
            if (error != null) {
                try {
                    String message = error.getMessage();
                    // A null message is replaced by a fixed label so the report always has text.
                    // Any failure while reporting is swallowed so the alert below is still shown.
                    YandexMetrica.reportError(message == null ? "empty message" : message, error);
                } catch (Throwable reportFailure) {
                    // failures while reporting are ignored
                }
            }
            BaseScreen screen = owner.screenRef.get();
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alerts = activity.getAlertDialog();
                    if (alerts != null) {
                        alerts.showMessage(R.string.account_cant_connect);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
