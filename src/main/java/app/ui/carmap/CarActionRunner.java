/*
 * Passed with CarSelectionCallback2 from CarMapPresenter.onCarSelected. invoke casts both
 * arguments and throws through checkParameterIsNotNull when the action is null. Otherwise it runs
 * the action on the calling thread and returns Unit.
 */
package app.ui.carmap;

import com.yandex.mobile.drive.model.entity.Car;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Runs the given action for a car right away. */
public final class CarActionRunner extends Lambda implements Function2 {
   public static final CarActionRunner INSTANCE = new CarActionRunner();

   @Override
   public Object invoke(Object carObj, Object actionObj) {
      Car car = (Car)carObj;
      Function0 action = (Function0)actionObj;
      Intrinsics.checkParameterIsNotNull(action, "action");
      action.invoke();
      return Unit.INSTANCE;
   }

   public CarActionRunner() {
      super(2);
   }
}
