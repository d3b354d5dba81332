/*
 * Handles the reply to the parking request sent by RentalPresenter.parkCar. A session in the reply
 * counts as success: the reminder is cancelled, the map presenter resolves the new state, loading
 * is cleared and a parked event is reported. On failure it either gives up or sends parkCar again,
 * using the presenter's shared retryCount and maxRetries.
 */
package app.offer.order;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import app.accounts.Metrica;
import app.api.ApiResult;
import app.drive.common.AnalyticsReporter;
import app.main.MapPresenter;
import app.notification.ReminderScheduler;

public final class ParkCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final WeakReference reference;
  public final ReminderScheduler reminder;
  public final Session session;

  public ParkCallback(WeakReference<RentalPresenter> weakReference, ReminderScheduler cannotParkDialog, Session session) {
    super(1);
    this.reference = weakReference;
    this.reminder = cannotParkDialog;
    this.session = session;
  }

  @Override
  public Object invoke(Object obj) {
    ApiResult apiResult = (ApiResult) obj;
    Session session = apiResult != null ? (Session) apiResult.value : null;
    RentalPresenter rentalPresenter = (RentalPresenter) this.reference.get();
    WeakReference<RentalPresenter.RentalListener> weakReference = rentalPresenter != null ? rentalPresenter.listenerRef : null;
    RentalPresenter.RentalListener rentalListener = weakReference != null ? weakReference.get() : null;
    if (session != null) {
      this.reminder.cancelReminder();
      if (rentalListener != null) {
        ((MapPresenter) rentalListener).resolveState(true, session);
      }
      if (rentalPresenter != null) {
        RentalPresenter.notifyListenerDone(rentalPresenter);
      }
      // Mask 14 defaults the three arguments passed as null, so only the event is given
      // explicitly.
      AnalyticsReporter.reportEvent$default(
          AnalyticsReporter.INSTANCE,
          Metrica.MetricaEvent.RideCarParked,
          null,
          null,
          null,
          14
      );
    } else if (rentalPresenter == null || rentalPresenter.isStarted || rentalPresenter.retryCount >= rentalPresenter.maxRetries) {
      // Gives up when the presenter is gone, started, or out of retries. Only in the started case
      // is the reminder cancelled and the error shown through showError with cant_park.
      if (rentalPresenter != null) {
        RentalPresenter.notifyListenerDone(rentalPresenter);
      }
      if (rentalPresenter != null && rentalPresenter.isStarted) {
        this.reminder.cancelReminder();
        rentalPresenter.showError(apiResult != null ? apiResult.error : null, R.string.cant_park);
      }
    } else {
      // Example: while stopped with retryCount 0, failures re-send at counts 0, 1 and 2; at 3,
      // with maxRetries 3, it gives up without a dialog. parkCar does not reset the count, so it
      // continues from its current value.
      rentalPresenter.retryCount++;
      rentalPresenter.parkCar(this.session, this.reminder);
    }
    return kotlin.Unit.INSTANCE;
  }
}
