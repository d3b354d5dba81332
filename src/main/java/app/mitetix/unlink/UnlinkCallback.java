/*
 * Processes the reply to an unlink request. When the screen is still alive, it hides the shimmer,
 * then either resets the screen to the idle state with the owner's status or shows the server
 * error through the activity's alert dialog.
 */
package app.mitetix.unlink;

import app.ScreenActivity;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnlinkCallback extends Lambda implements Function1 {
    public final UnlinkAction unlinkAction;
    public final WeakReference screenRef;

    public UnlinkCallback(UnlinkAction unlinkAction, WeakReference screenRef) {
        super(1);
        this.unlinkAction = unlinkAction;
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke(Object o1) {
        ApiResult result = (ApiResult) o1;
        MitetixScreen screen = (MitetixScreen) screenRef.get();
        // If the screen was collected, the reply is dropped entirely, including the shimmer reset.
        if (screen != null) {
            MitetixScreen.hideShimmer(screen);
            if (result != null && result.success) {
                // On success the screen goes back to its no-card state, with the owner's status.
                MitetixScreen.showIdleState(screen, unlinkAction.owner.status);
            } else {
                // A null result lands here as well as an unsuccessful one.
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alert = activity.getAlertDialog();
                    if (alert != null) {
                        // A null result passes a null error to showError.
                        AlertDialogHelper.showError$default(alert, result != null ? result.error : null, 0, 0, null, 14);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
