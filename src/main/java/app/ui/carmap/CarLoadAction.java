/*
 * Deferred lookup of one car by id through the attached map's findCar. The result is applied only
 * if the panel is still expanded and the booking presenter still shows that id. A found car is
 * pushed into the preview, and a missing car closes the panel. CarSelectionHandler falls back to
 * loadCar when it receives no car.
 */
package app.ui.carmap;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.ShortCar;

import app.cards.MapScreen;
import app.map.panel.HeaderSlideView;
import app.offer.order.BookingPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarLoadAction extends Lambda implements Function0 {
   public final BaseCarMapPresenter presenter;
   public final String carId;

   public CarLoadAction(BaseCarMapPresenter presenter, String carId) {
      super(0);
      this.presenter = presenter;
      this.carId = carId;
   }

   @Override
   public Object invoke() {
      this.loadCar();
      return Unit.INSTANCE;
   }

   /**
    * With no map attached, nothing happens and no callback runs.
    */
   public final void loadCar() {
      MapScreen map = this.presenter.getMap();
      if(map != null) {
         map.findCar(this.carId, new Function2() {
            public Object invoke(Object first, Object second) {
               Car car = (Car)first;
               ((Boolean)second).booleanValue();
               CarLoadAction action = CarLoadAction.this;
               // Only apply the result while the panel still shows the requested car.
               if(action.carId != null && action.presenter.root.getScroll().isExpanded()) {
                  ShortCar selected = ((BookingPresenter)CarLoadAction.this.presenter.stateManager).getCar();
                  // Intrinsics.areEqual is null-tolerant, so an empty selection yields a null id
                  // that never matches. For example, if the panel now shows car "A" and this
                  // lookup was for "B", the result is dropped.
                  if(Intrinsics.areEqual(selected != null ? selected.getId() : null, CarLoadAction.this.carId)) {
                     if(car != null) {
                        ((BookingPresenter)CarLoadAction.this.presenter.stateManager).carPreviewPresenter.setCar(car);
                     } else {
                        // The requested car was not found, so the panel is closed.
                        CarLoadAction.this.presenter.root.getScroll().close();
                     }
                  }
               }

               return Unit.INSTANCE;
            }
         });
      }

   }
}
