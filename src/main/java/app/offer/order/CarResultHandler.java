/*
 * Handles the result of a car request, given as car, success flag, error and message resource id.
 * When the flag is not true, it shows that error and message through the alert helper, provided
 * the screen, activity and helper are all still reachable, and then closes the presenter's scroll
 * panel.
 */
package app.offer.order;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;
import app.keys.AlertDialogHelper;
import app.map.panel.HeaderSlideView;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Error;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarResultHandler extends Lambda implements Function4 {
    public final BookingPresenter presenter;
    public final WeakReference screenRef;

    public CarResultHandler(BookingPresenter presenter, WeakReference screenRef) {
        super(4);
        this.presenter = presenter;
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke(Object carValue, Object successValue, Object errorValue, Object messageValue) {
        Car car = (Car) carValue;
        Boolean success = (Boolean) successValue;
        Error error = (Error) errorValue;
        int messageId = ((Number) messageValue).intValue();
        if (car == null) {
            // A null car is rejected with an exception before any handling.
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        // Only Boolean true skips the failure path; a null flag is handled like false.
        if (!Intrinsics.areEqual(success, Boolean.valueOf(true))) {
            BaseScreen iScreen = (BaseScreen) this.screenRef.get();
            if (iScreen != null) {
                ScreenActivity activity = iScreen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alert = activity.getAlertDialog();
                    if (alert != null) {
                        AlertDialogHelper.showMessage$default(alert, error, messageId, 0, null, 12);
                    }
                }
            }
            // The scroll closes even when no alert could be shown.
            this.presenter.root.getScroll().close();
        }
        return Unit.INSTANCE;
    }
}
