/*
 * Adapts a completion into the callback used by the car fetch: it passes the parsed list on
 * unchanged, null included, and returns Unit.
 */
package app.cars.map;

import com.yandex.mobile.drive.model.entity.CarList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarListCallbackWrapper extends Lambda implements Function1 {
    public final Function1 completion;

    public CarListCallbackWrapper(Function1 completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Object invoke(Object obj) {
        CarList it = (CarList) obj;
        this.completion.invoke(it);
        return Unit.INSTANCE;
    }
}
