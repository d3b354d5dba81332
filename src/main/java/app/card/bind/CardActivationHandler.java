/*
 * Handles the API reply to activating a card on CardsListScreen. A reply carrying a Session is
 * saved through AppPrefs, and then the screen marks cardId as the active card. Any other reply,
 * including null, hides the screen's loader and shows the cant_active_card message along with the
 * reply's error, if there is one. The screen is held weakly, so each step is skipped once it has
 * been collected.
 */
package app.card.bind;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.drive.common.AppPrefs;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardActivationHandler extends Lambda implements Function1 {
    public final WeakReference cardScreenRef;
    public final String cardId;

    public CardActivationHandler(WeakReference cardScreenRef, String cardId) {
        super(1);
        this.cardScreenRef = cardScreenRef;
        this.cardId = cardId;
    }

    @Override
    public Object invoke(Object o1) {
        ApiResult result = (ApiResult) o1;
        // Both a non-null result and a non-null value are required; a result whose value is null
        // takes the failure branch.
        if ((result != null ? (Session) result.value : null) != null) {
            AppPrefs.INSTANCE.setSession((Session) result.value);
            CardsListScreen screen = (CardsListScreen) cardScreenRef.get();
            if (screen != null) {
                screen.setActiveCard(cardId);
            }
        } else {
            CardsListScreen screen = (CardsListScreen) cardScreenRef.get();
            if (screen != null) {
                screen.hideLoader();
            }
            BaseScreen alertScreen = (CardsListScreen) cardScreenRef.get();
            if (alertScreen != null) {
                ScreenActivity activity = alertScreen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alerts = activity.getAlertDialog();
                    if (alerts != null) {
                        // Kotlin default-arguments call: only the error and the text are given
                        AlertDialogHelper.showMessage$default(alerts, result != null ? result.error : null,
                                R.string.cant_active_card, 0, null, 12);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
