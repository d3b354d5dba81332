/*
 * Receives the fueling info reply requested in showCarOnMap and, while the presenter still exists,
 * wraps it in a FuelingStateUpdater and sets that as the sheet's block action.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.model.entity.FuelingInfo;

import app.map.panel.HeaderSlideView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FuelingInfoHandler extends Lambda implements Function1 {
   /**
    * A weak reference, cast back to DrivePresenter on use, so a pending reply does not keep the
    * presenter alive.
    */
   public final WeakReference presenterRef;

   public FuelingInfoHandler(WeakReference presenterRef) {
      super(1);
      this.presenterRef = presenterRef;
   }

   @Override
   public Object invoke(Object data) {
      // The untyped Function1 entry point; it casts the reply and always returns Unit.
      this.invoke((FuelingInfo) data);
      return Unit.INSTANCE;
   }

   public final void invoke(FuelingInfo data) {
      DrivePresenter presenter = (DrivePresenter) this.presenterRef.get();
      // Once the presenter is gone, the reply is dropped.
      if (presenter != null) {
         HeaderSlideView scroll = presenter.root.getScroll();
         FuelingStateUpdater action = new FuelingStateUpdater(presenter, data);

         scroll.setBlockAction(action);
      }

   }
}
