/*
 * Handles the API result of stopping a radar for a booking presenter. It does nothing unless the
 * presenter's state mover and screen are both still reachable. A result with a session stores it
 * on the presenter, hides the loader and has the map presenter resolve its state with that
 * session. Any other result hides the loader and shows the error, or none, under the
 * cant-stop-radar message.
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

public final class StopRadarHandler extends Lambda implements Function1 {
    public final BookingPresenter owner;

    public StopRadarHandler(BookingPresenter owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object result) {
        Error error = null;
        ApiResult it = (ApiResult) result;
        StateMover stateMover = this.owner.stateMoverRef.get();
        if (stateMover != null) {
            BaseScreen iScreen = (BaseScreen) BookingPresenter.getScreenRef(this.owner).get();
            if (iScreen != null) {
                // A null result and a result without a session value are both failures here.
                if ((it != null ? (Session) it.value : null) != null) {
                    // The session is stored before the loader hides and before the map presenter
                    // resolves its state.
                    this.owner.setSession((Session) it.value);
                    iScreen.hideLoading();
                    ((MapPresenter) stateMover).resolveState(true, (Session) it.value);
                } else {
                    // The loader hides even when no dialog can be shown; the dialog needs both an
                    // activity and its alert helper.
                    iScreen.hideLoading();
                    ScreenActivity screenActivity = iScreen.getActivity();
                    if (screenActivity != null) {
                        AlertDialogHelper alertDialog = screenActivity.getAlertDialog();
                        if (alertDialog != null) {
                            if (it != null) {
                                error = it.error;
                            }
                            AlertDialogHelper.showMessage$default(alertDialog, error, R.string.cant_stop_radar, 0, null, 12);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
