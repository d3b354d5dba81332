/*
 * Handles the result of a current-session request. A session in the result is saved to preferences
 * and then re-requested, with the cant-resume-drive message and the ride-continued tracker.
 * Without a session, the listener is told the work is done and the current activity, if there is
 * one, shows the result's error with the same message. Nothing happens once the presenter is gone.
 */
package app.offer.order;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Error;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.api.ApiResult;
import app.drive.common.AppPrefs;
import app.keys.AlertDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResumeRideHandler extends Lambda implements Function1 {
    public final RefreshCallback request;

    public ResumeRideHandler(RefreshCallback request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object result) {
        ApiResult apiResult = (ApiResult) result;
        // The presenter is reached through the request's owner and held weakly, so it may be null
        // here.
        RentalPresenter presenter = (RentalPresenter) request.owner.listRef.get();
        if (presenter != null) {
            Intrinsics.checkExpressionValueIsNotNull(presenter, "ref.get() ?: return@currentSession");
            Error error = null;
            Session session;
            // A null result is treated like a result without a session, which leads to the error
            // branch.
            if (apiResult != null) {
                session = (Session) apiResult.value;
            } else {
                session = null;
            }
            if (session != null) {
                // Stored before requestSession, so code run after the request already sees the new
                // session.
                AppPrefs.INSTANCE.setSession(session);
                presenter.requestSession(R.string.cant_resume_drive, RideContinuedTracker.INSTANCE);
            } else {
                RentalPresenter.notifyListenerDone(presenter);
                ScreenActivity activity = ScreenActivity.holder.getCurrent();
                if (activity != null) {
                    AlertDialogHelper dialogHelper = activity.getAlertDialog();
                    if (dialogHelper != null) {
                        // With a null result the dialog is given a null error alongside the string
                        // resource.
                        if (apiResult != null) {
                            error = apiResult.error;
                        }
                        AlertDialogHelper.showMessage$default(dialogHelper, error, R.string.cant_resume_drive, 0, null, 12);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
