/*
 * Takes a parsed car list and loads user options, then lets CarTagsApplier flag electric cars.
 * After that the stored completion runs with the same list, which may be null.
 */
package app.cars.map;

import com.yandex.mobile.drive.model.entity.CarList;

import app.api.UserOptionsLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CachedCarListCallback extends Lambda implements Function1 {
    public final Function1 completion;

    public CachedCarListCallback(Function1 completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Object invoke(Object obj) {
        CarList carList = (CarList) obj;
        UserOptionsLoader.instance.load(new CarTagsApplier(this, carList));
        return Unit.INSTANCE;
    }
}
