/*
 * Four-argument result callback that unpacks a car, a boxed success flag, an error and a numeric
 * code. It hands the car, together with a CarSelectedAction built from all four values, to
 * resultHandler. resultHandler then decides whether and when that failure handling runs.
 */
package app.ui.carmap;

import com.yandex.mobile.drive.model.entity.Car;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class CarSelectionCallback2 extends Lambda implements Function4 {
   public final BaseCarMapPresenter presenter;
   public final Function2 resultHandler;
   public final WeakReference screenRef;

   public CarSelectionCallback2(BaseCarMapPresenter presenter, Function2 resultHandler, WeakReference screenRef) {
      super(4);
      this.presenter = presenter;
      this.resultHandler = resultHandler;
      this.screenRef = screenRef;
   }

   @Override
   public Object invoke(Object first, Object second, Object third, Object fourth) {
      Car car = (Car)first;
      Boolean success = (Boolean)second;
      com.yandex.mobile.drive.model.entity.Error error = (com.yandex.mobile.drive.model.entity.Error)third;
      // The fourth argument must be a Number; a null value throws when it is unboxed.
      int code = ((Number)fourth).intValue();
      this.resultHandler.invoke(car, new CarSelectedAction(this, car, success, error, code));
      return Unit.INSTANCE;
   }
}
