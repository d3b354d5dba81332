/*
 * Two-argument callback that selects a delivered car with the highlight hidden, the booking
 * presenter's mode and no completion. When it receives a null car, it falls back to looking the
 * car up by id through loadAction.
 */
package app.ui.carmap;

import com.yandex.mobile.drive.model.entity.Car;

import app.offer.order.BookingPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CarSelectionHandler extends Lambda implements Function2 {
   public final BaseCarMapPresenter presenter;
   public final CarLoadAction loadAction;

   public CarSelectionHandler(BaseCarMapPresenter presenter, CarLoadAction loadAction) {
      super(2);
      this.presenter = presenter;
      this.loadAction = loadAction;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Car car = (Car)first;
      ((Boolean)second).booleanValue();
      if(car != null) {
         BaseCarMapPresenter target = this.presenter;
         target.selectCar(car, false, ((BookingPresenter)target.stateManager).getMode(), null);
      } else {
         this.loadAction.loadCar();
      }

      return Unit.INSTANCE;
   }
}
