/*
 * Handles the reply to the car actualize request sent by ListLandingsAction. A reply with a
 * session makes the rental presenter request a session, with cant-start-drive as its error message
 * and NotifyRideStarted reporting the start. Any other reply shows the error through the current
 * activity's alert helper and tells the presenter's listener it is done.
 */
package app.offer.order;

import app.ScreenActivity;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Error;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartDriveResultHandler extends Lambda implements Function1 {
    public final ListLandingsAction owner;

    public StartDriveResultHandler(ListLandingsAction owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object result) {
        Error e;
        ApiResult it = (ApiResult) result;
        e = null;
        // Null replies and replies without a session value both go to the failure branch.
        if ((it != null ? (Session) it.value : null) != null) {
            RentalPresenter presenter = (RentalPresenter) this.owner.handler.reference.get();
            if (presenter != null) {
                presenter.requestSession(R.string.cant_start_drive, NotifyRideStarted.instance);
            }
        } else {
            // The activity comes from the global holder, since this handler keeps no screen
            // reference.
            ScreenActivity activity = ScreenActivity.holder.getCurrent();
            if (activity != null) {
                AlertDialogHelper alertDialog = activity.getAlertDialog();
                if (alertDialog != null) {
                    if (it != null) {
                        e = it.error;
                    }
                    AlertDialogHelper.showMessage$default(alertDialog, e, R.string.cant_start_drive, 0, null, 12);
                }
            }
            // The listener is told it is done even when no dialog could be shown.
            RentalPresenter presenter2 = (RentalPresenter) this.owner.handler.reference.get();
            if (presenter2 != null) {
                RentalPresenter.notifyListenerDone(presenter2);
            }
        }
        return Unit.INSTANCE;
    }
}
