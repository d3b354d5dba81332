/*
 * Failure step of a car selection attempt. When the car is null or success is not exactly TRUE, it
 * shows an error dialog through the screen's activity and then ends the panel. A successful result
 * with a car does nothing.
 */
package app.ui.carmap;

import com.yandex.mobile.drive.model.entity.Car;

import app.ScreenActivity;
import app.keys.AlertDialogHelper;
import app.map.panel.HeaderSlideView;
import app.screens.doc.BaseScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarSelectedAction extends Lambda implements Function0 {
   public final CarSelectionCallback2 callback;
   public final Car car;
   public final Boolean success;
   public final com.yandex.mobile.drive.model.entity.Error error;
   public final int code;

   public CarSelectedAction(CarSelectionCallback2 callback, Car car, Boolean success, com.yandex.mobile.drive.model.entity.Error error, int code) {
      super(0);
      this.callback = callback;
      this.car = car;
      this.success = success;
      this.error = error;
      this.code = code;
   }

   // Reports the failure and closes the panel unless the car was selected.
   @Override
   public Object invoke() {
      // success is a boxed Boolean, so a null value counts as failure just as false does.
      if(this.car == null || !Intrinsics.areEqual(this.success, Boolean.valueOf(true))) {
         // The screen is held weakly. If it is gone, or has no activity or dialog helper, the
         // error is not shown, but the panel is still handled below.
         BaseScreen screen = (BaseScreen)this.callback.screenRef.get();
         if(screen != null) {
            ScreenActivity activity = screen.getActivity();
            if(activity != null) {
               AlertDialogHelper dialog = activity.getAlertDialog();
               if(dialog != null) {
                  AlertDialogHelper.showError$default(dialog, this.error, this.code, 0, null, 12);
               }
            }
         }

         if(this.callback.presenter.root.getScroll().isExpanded()) {
            this.callback.presenter.root.getScroll().close();
         } else {
            // An already-collapsed panel has its onClosed callback invoked directly instead of
            // being closed.
            this.callback.presenter.root.getScroll().getOnClosed().invoke();
         }
      }

      return Unit.INSTANCE;
   }
}
