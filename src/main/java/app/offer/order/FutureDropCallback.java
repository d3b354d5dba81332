/*
 * Handles the reply to dropping a future car. If the reply carries a session, the map presenter
 * resolves its state; otherwise a cannot-finish alert is shown. In both cases the loading state is
 * then cleared. The presenter and its listener are both held weakly and both must still exist; if
 * either is gone, nothing happens and loading is left as it was.
 */
package app.offer.order;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import app.ScreenActivity;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;
import app.main.MapPresenter;

public final class FutureDropCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final WeakReference reference;

  public FutureDropCallback(WeakReference<RentalPresenter> weakReference) {
    super(1);
    this.reference = weakReference;
  }

  @Override
  public Object invoke(Object apiResult1) {
    ApiResult apiResult = (ApiResult) apiResult1;
    RentalPresenter presenter = (RentalPresenter) this.reference.get();
    if (presenter != null) {
      WeakReference<RentalPresenter.RentalListener> weakReference = presenter.listenerRef;
      if (weakReference != null) {
        RentalPresenter.RentalListener rentalListener = weakReference.get();
        if (rentalListener != null) {
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rentalListener, "ref.get()?.listener?.get() ?: return@dropFutures");
          // A result with no value, or no result at all, counts as failure, and its error, if any,
          // goes into the alert.
          Session res = apiResult != null ? (Session) apiResult.value : null;
          // The listener is cast to MapPresenter here, so it must be one for the success path.
          if (res != null) {
            ((MapPresenter) rentalListener).resolveState(true, res);
          } else {
            ScreenActivity a = ScreenActivity.Companion.getCurrent();
            if (a != null) {
              AlertDialogHelper alertDialog = a.getAlertDialog();
              if (alertDialog != null) {
                AlertDialogHelper.showMessage$default(alertDialog, apiResult != null ? apiResult.error : null, R.string.cant_finish, 0, null, 12);
              }
            }
          }
          RentalPresenter rentalPresenter2 = (RentalPresenter) this.reference.get();
          if (rentalPresenter2 != null) {
            RentalPresenter.notifyListenerDone(rentalPresenter2);
          }
        }
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
