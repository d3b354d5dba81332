package app.ui.carmap;

import com.yandex.mobile.drive.model.entity.Car;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CarSelectionCallback extends Lambda implements Function2 {
   public final CarLookupAction parent;

   @Override
   public Object invoke(Object carObj, Object foundObj) {
      Car car = (Car)carObj;
      boolean found = (Boolean)foundObj;
      // A non-null car clears the pending id. When no car is returned and found is false,
      // selectedCarId stays as it was.
      if (car != null) {
         BaseCarMapPresenter presenter = this.parent.presenter;
         presenter.selectedCarId = null;
         presenter.selectCar(car, null);
      } else if (found) {
         // Not on the map yet: remember the id so it can be selected later.
         CarLookupAction lookup = this.parent;
         lookup.presenter.selectedCarId = lookup.carId;
      }
      return Unit.INSTANCE;
   }

   public CarSelectionCallback(CarLookupAction parent) {
      super(2);
      this.parent = parent;
   }
}
