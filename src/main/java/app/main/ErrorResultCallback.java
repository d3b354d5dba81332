/*
 * Result callback for ride requests. A null or failed ApiResult stops the ride presenter's timer
 * and shows the error on the current activity; a successful result does nothing.
 */
package app.main;

import app.ScreenActivity;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;
import app.drive.fueling.RidePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultCallback extends Lambda implements Function1 {
    public final RidePresenter presenter;

    public ErrorResultCallback(RidePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value) {
        ApiResult result = (ApiResult) value;
        // The timer stops even when no activity or dialog helper is available to show the error.
        if (result == null || !result.success) {
            this.presenter.stopTimer();
            ScreenActivity activity = ScreenActivity.holder.getCurrent();
            if (activity != null) {
                AlertDialogHelper dialog = activity.getAlertDialog();
                if (dialog != null) {
                    AlertDialogHelper.showError$default(dialog, result != null ? result.error : null, 0, 0, null, 14);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
