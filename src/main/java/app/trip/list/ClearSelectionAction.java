/*
 * Clears a TripDetailsView's fine dialog when a given dialog is reported, but only if that dialog
 * is still the view's current one. The view is reached through its owner's viewRef.
 */
package app.trip.list;

import com.yandex.mobile.drive.trips.dao.Fine;

import app.ui.fine.FineDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the fine dialog of the trip details view when it is the given dialog.
 */
public final class ClearSelectionAction extends Lambda<Unit> implements Function1<FineDialog, Unit> {
   public final FineClickAction owner;

   @Override
   public Unit invoke(FineDialog dialog) {
      TripDetailsView view = this.owner.viewRef.get();
      // Intrinsics.areEqual is null-safe. When the view is gone, the comparison is against null,
      // and the second lookup below then finds no view, so nothing changes.
      if (Intrinsics.areEqual(dialog, view != null ? view.getFineDialog() : null)) {
         // The reference is read again instead of reusing the first result. If it has been cleared
         // in between, the call ends without touching any view.
         TripDetailsView current = this.owner.viewRef.get();
         if (current != null) {
            current.setFineDialog(null);
         }
      }

      return Unit.INSTANCE;
   }

   public ClearSelectionAction(FineClickAction owner, Fine fine) {
      super(1);
      this.owner = owner;
   }
}
