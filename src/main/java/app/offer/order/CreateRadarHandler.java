/*
 * Handles the API result of creating a radar for a booking. Nothing happens unless the presenter's
 * state mover and screen are both still reachable. A result with a session stores it on the
 * presenter found through the action's params, reports the scanner start when scan settings exist,
 * hides the loader and has the map presenter resolve its state with that session. Any other result
 * hides the loader and shows the result's error, or none, under the cant-create-radar message.
 */
package app.offer.order;

import app.ScreenActivity;
import app.drive.fueling.StateMover;
import app.main.MapPresenter;
import app.screens.doc.BaseScreen;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Error;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateRadarHandler extends Lambda implements Function1 {
    public final ProcessLandingsAction action;
    public final BookingPresenter presenter;

    public CreateRadarHandler(ProcessLandingsAction action, BookingPresenter presenter) {
        super(1);
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object result) {
        Error e = null;
        ApiResult it = (ApiResult) result;
        StateMover stateMover = this.presenter.stateMoverRef.get();
        if (stateMover != null) {
            BaseScreen iScreen = (BaseScreen) BookingPresenter.getScreenRef(this.presenter).get();
            if (iScreen != null) {
                // A null result and a result with no session value both take the failure branch.
                if ((it != null ? (Session) it.value : null) != null) {
                    BookingPresenter presenter = (BookingPresenter) this.action.params.reference.get();
                    if (presenter != null) {
                        presenter.setSession((Session) it.value);
                        // The scanner start is reported only when scan settings are stored;
                        // ProcessLandingsAction sets them before sending the request.
                        if (presenter.scanSettings != null) presenter.reportScannerStarted(presenter.scanSettings);
                    }
                    iScreen.hideLoading();
                    ((MapPresenter) stateMover).resolveState(true, (Session) it.value);
                } else {
                    iScreen.hideLoading();
                    ScreenActivity activity = iScreen.getActivity();
                    if (activity != null) {
                        AlertDialogHelper alertDialog = activity.getAlertDialog();
                        if (alertDialog != null) {
                            if (it != null) {
                                e = it.error;
                            }
                            AlertDialogHelper.showMessage$default(alertDialog, e, R.string.cant_create_radar, 0, null, 12);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
