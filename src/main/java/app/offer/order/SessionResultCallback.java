/*
 * Handles the reply to requestSession. A session in the reply makes the map presenter resolve its
 * state and is then passed to onSession; otherwise the presenter shows the error with the stored
 * fail message. Loading is cleared afterwards in both cases, provided the presenter still exists.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import app.api.ApiResult;
import app.main.MapPresenter;

public final class SessionResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final WeakReference reference;
  public final kotlin.jvm.functions.Function1 onSession;
  public final int code;

  public SessionResultCallback(WeakReference<RentalPresenter> weakReference, kotlin.jvm.functions.Function1 function1, int failMessage) {
    super(1);
    this.reference = weakReference;
    this.onSession = function1;
    this.code = failMessage;
  }

  @Override
  public Object invoke(Object obj) {
    ApiResult apiResult = (ApiResult) obj;
    Session session = apiResult != null ? (Session) apiResult.value : null;
    RentalPresenter rentalPresenter = (RentalPresenter) this.reference.get();
    WeakReference<RentalPresenter.RentalListener> weakReference = rentalPresenter != null ? rentalPresenter.listenerRef : null;
    RentalPresenter.RentalListener rentalListener = weakReference != null ? weakReference.get() : null;
    if (session != null) {
      // The listener is cast to MapPresenter; if it has been collected, onSession still runs.
      if (rentalListener != null) {
        ((MapPresenter) rentalListener).resolveState(true, session);
      }
      this.onSession.invoke(session);
    } else {
      // showError opens the card list for payment-required errors and shows an alert for others,
      // including a missing result.
      RentalPresenter rentalPresenter2 = (RentalPresenter) this.reference.get();
      if (rentalPresenter2 != null) {
        rentalPresenter2.showError(apiResult != null ? apiResult.error : null, this.code);
      }
    }
    RentalPresenter rentalPresenter3 = (RentalPresenter) this.reference.get();
    if (rentalPresenter3 != null) {
      RentalPresenter.notifyListenerDone(rentalPresenter3);
    }
    return kotlin.Unit.INSTANCE;
  }
}
