/*
 * Adapts a completion callback to the Function1 shape that fetchCars expects. invoke casts its
 * argument to CarList, passes it on unchanged and returns Unit.
 */
package app.demomode;

import com.yandex.mobile.drive.model.entity.CarList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarListCallbackAdapter extends Lambda implements Function1 {
    public final Function1 completion;

    public CarListCallbackAdapter(Function1 completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Object invoke(Object o) {
        CarList list = (CarList) o;
        this.completion.invoke(list);
        return Unit.INSTANCE;
    }
}
