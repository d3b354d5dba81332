/*
 * Handles the reply to the request sent from the manual code screen. It hides the loader and shows
 * the next button only when the code input is full. On success it pops two screens; on failure it
 * shows the server error.
 */
package app.mitetix.unlink;

import androidx.appcompat.widget.AppCompatTextView;

import app.ScreenActivity;
import app.ViewIds;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.view.InputView;
import com.yandex.mobile.drive.view.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnlinkViewUpdater extends Lambda implements Function1 {
    public final ManualNextAction action;

    public UnlinkViewUpdater(ManualNextAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object o1) {
        ApiResult result = (ApiResult) o1;
        // The screen comes from the action's weak reference; if it was collected, nothing is
        // updated.
        ManualCodeScreen screen = (ManualCodeScreen) action.$reference.get();
        if (screen != null) {
            Loader loader = (Loader) screen.view.findViewById(ViewIds.loader);
            ViewUtilsKt.setVisible(loader, false);
            AppCompatTextView next = (AppCompatTextView) screen.view.findViewById(ViewIds.next);
            // Visibility follows the input's fill state, so a partial code keeps next hidden after
            // the request.
            ViewUtilsKt.setVisible(next, ((InputView) screen.view.findViewById(ViewIds.code)).getFull());
            if (result != null && result.success) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    // Pops twice in a row, taking the user back two screens.
                    activity.popScreen(true);
                    activity.popScreen(true);
                }
            } else {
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
