/*
 * Two-argument callback for an authorization attempt, handled much like AuthErrorHandler. A
 * non-null result becomes the session key and starts the auth intent built from it, with
 * CardAddedReference bound to the owner's screen as the result callback. Otherwise any non-null
 * error is passed on and the cannot-connect message is shown. The owner's weak screen reference
 * and its activity are null-checked at each step, so nothing happens on screen once they are gone.
 */
package app.card.bind;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;
import app.accounts.Wallet;
import app.keys.AlertDialogHelper;
import app.drive.common.AppPrefs;

import com.yandex.mobile.drive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AuthResultHandler extends Lambda implements Function2 {
    public final AuthCallbackHolder owner;

    public AuthResultHandler(AuthCallbackHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        String result = (String) o1;
        Exception error = (Exception) o2;
        if (result != null) {
            AppPrefs.INSTANCE.setSessionKey(result);
            BaseScreen screen = owner.screenRef.get();
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    activity.startActivityForCallback(Wallet.INSTANCE.createAuthIntent(result),
                            new CardAddedReference(owner.screen));
                }
            }
        } else {
            if (error != null) {
                // The error is passed on only when present; the message below is shown either way.
                d.i.a.b.e.r.f.b(error);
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
