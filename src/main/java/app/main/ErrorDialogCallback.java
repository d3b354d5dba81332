/*
 * Result callback that always runs the finish action first. Then, for a null or unsuccessful
 * ApiResult, it shows the error through the current activity's dialog helper.
 */
package app.main;

import app.ScreenActivity;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogCallback extends Lambda implements Function1 {
    public final Function0 onFinished;

    public ErrorDialogCallback(Function0 onFinished) {
        super(1);
        this.onFinished = onFinished;
    }

    @Override
    public Object invoke(Object value) {
        ApiResult result = (ApiResult) value;
        this.onFinished.invoke();
        // A null result still shows the error dialog, with a null error; the finish action has
        // already run in every case.
        if (result == null || !result.success) {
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
