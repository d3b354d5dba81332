/*
 * The completion callback for a feedback upload, built by the submitter together with the photos
 * it sent. On a successful ApiResult it shows an alert on the current screen's dialog helper,
 * filled from the returned notification's message, submessage and button, with a dismiss action
 * that uploads the photos. Otherwise it shows an error alert carrying the result's error. In both
 * cases it then unlocks the overlay's scroll panel, undoing the lock the submitter set before
 * starting the upload.
 */
package app.trip.route;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.FeedbackAlert;

import app.ScreenActivity;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;
import app.map.panel.DrivingMapLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResultHandler extends Lambda implements Function1 {

    public final TripRouteOverlay.FeedbackSubmitter sendAction;
    public final List photos;

    public FeedbackResultHandler(TripRouteOverlay.FeedbackSubmitter sendAction, List photos) {
        super(1);
        this.sendAction = sendAction;
        this.photos = photos;
    }

    @Override
    public Object invoke(Object v) {
        FeedbackAlert.Notification notification = null;
        FeedbackAlert alert;
        ApiResult result;

        // A null result counts as a failure and falls to the error branch, where the error passed
        // is then null.
        if ((result = (ApiResult)v) != null && result.success == true) {
            // A missing value still shows the success alert, with null texts.
            if ((alert = (FeedbackAlert)result.value) != null) {
                notification = alert.notification;
            }
            ScreenActivity activity;
            if ((activity = ScreenActivity.holder.getCurrent()) != null) {
                AlertDialogHelper dialogHelper;
                if ((dialogHelper = activity.getAlertDialog()) != null) {
                    AlertDialogHelper.showAlert$default(dialogHelper, null, notification != null ? notification.message : null, null,
                            notification != null ? notification.submessage : null, null, null,
                            notification != null ? notification.button : null, null, new FeedbackDismissAction(this), null, null, null,
                            R.drawable.vec_alert_feedback, null, false, null, 61109);
                }
            }
        } else {
            ScreenActivity activity2;
            if ((activity2 = ScreenActivity.holder.getCurrent()) != null) {
                AlertDialogHelper dialogHelper;
                if ((dialogHelper = activity2.getAlertDialog()) != null) {
                    AlertDialogHelper.showError$default(dialogHelper, result != null ? result.error : null, 0, 0, null, 14);
                }
            }
        }

        TripRouteOverlay presenter;
        if ((presenter = (TripRouteOverlay) sendAction.reference.get()) != null) {
            DrivingMapLayout drivingMapLayout;
            if ((drivingMapLayout = presenter.rootView) != null) {
                // This runs whichever branch was taken, even if no dialog could be shown. It is
                // skipped only when the overlay has been collected or has no root view.
                drivingMapLayout.setLockAndScroll(false, -1);
            }
        }

        return Unit.INSTANCE;
    }
}
