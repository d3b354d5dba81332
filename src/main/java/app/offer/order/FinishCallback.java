/*
 * Receives the warning landings loaded for the finish-rental stage and passes them to
 * RentalPresenter.showLanding, with a RetryFinishAction as the follow-up. The finish request
 * itself is therefore sent only after the landings are dealt with. The presenter is held weakly;
 * if it has been collected, the result is dropped and nothing further happens.
 */
package app.offer.order;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;
import java.util.List;

import app.internet.ParkingAction;
import app.quarenor.LandingEntry;
import app.notification.ReminderScheduler;

public final class FinishCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final WeakReference reference;
  public final Point point;
  public final ReminderScheduler reminder;
  public final int code;
  public final kotlin.jvm.functions.Function1 onFinished;

  public FinishCallback(WeakReference<RentalPresenter> weakReference, Point point, ReminderScheduler cannotCloseDialog, int failMessage, kotlin.jvm.functions.Function1<? super Session, kotlin.Unit> function1) {
    super(1);
    this.reference = weakReference;
    this.point = point;
    this.reminder = cannotCloseDialog;
    this.code = failMessage;
    this.onFinished = function1;
  }

  @Override
  public Object invoke(Object obj) {
    List<LandingEntry> landingInfo = (List<LandingEntry>) obj;
    RentalPresenter rentalPresenter = (RentalPresenter) this.reference.get();
    // A non-empty list may put a dialog up, so the loading state is cleared first; with a null or
    // empty list, showLanding goes straight to the retry step and loading stays on.
    if ((landingInfo != null && !landingInfo.isEmpty()) && rentalPresenter != null) {
      RentalPresenter.notifyListenerDone(rentalPresenter);
    }
    if (rentalPresenter != null) {
      rentalPresenter.showLanding(landingInfo, point, ParkingAction.Finishing, reminder, new RetryFinishAction(this, rentalPresenter));
    }
    return kotlin.Unit.INSTANCE;
  }
}
