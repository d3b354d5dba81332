/*
 * Serves as the driving view's details callback. When an offer's details are requested, it shows
 * its driving-time text as a notification on the ride presenter, but only while the presenter and
 * its owner still exist.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.model.entity.Offer;

import app.main.ActiveRidePresenter;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OfferHandler extends Lambda implements Function1 {
   /**
    * A weak reference to the DrivePresenter, so this callback does not keep the presenter alive.
    */
   public final WeakReference presenterRef;

   @Override
   public Object invoke(Object offer) {
      // The untyped Function1 entry point; it casts to Offer and always returns Unit.
      this.invoke((Offer) offer);
      return Unit.INSTANCE;
   }

   public final void invoke(Offer offer) {
      DrivePresenter presenter = (DrivePresenter) this.presenterRef.get();
      if (presenter != null) {
         WeakReference<DrivePresenter.DriveCallbacks> callbacks = presenter.callbacks;
         if (callbacks != null) {
            DrivePresenter.DriveCallbacks driveCallbacks = callbacks.get();
            if (driveCallbacks != null) {
               Offer.Localizations localizations = offer.localizations;
               String details;
               // Falls back to offer.details when there are no localizations or no driving-time
               // text, so details can still be null.
               if (localizations == null || (details = localizations.getDetailsWhileDriving()) == null) {
                  details = offer.details;
               }
               ((ActiveRidePresenter) driveCallbacks).showNotification(details);
            }
         }
      }
   }

   public OfferHandler(WeakReference presenterRef) {
      super(1);
      this.presenterRef = presenterRef;
   }
}
