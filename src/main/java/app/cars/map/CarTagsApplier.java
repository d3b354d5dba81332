/*
 * Finishes the cached car-list path. Given the loaded user options, it sets each car's electric
 * flag from the options' special model set. It then calls the completion held by the owning
 * CachedCarListCallback with the same list.
 */
package app.cars.map;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;

import app.welledex.model.SettingList.Options;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarTagsApplier extends Lambda implements Function1 {
    public final CarList carList;
    public final CachedCarListCallback this$0;

    public CarTagsApplier(CachedCarListCallback cachedCarListCallback, CarList carList2) {
        super(1);
        this.this$0 = cachedCarListCallback;
        this.carList = carList2;
    }

    @Override
    public Object invoke(Object obj) {
        Options options = (Options) obj;
        if ((Map) kotlin.collections.MapsKt.emptyMap() == null) {
            Intrinsics.checkNotNullParameter(null, "cache");
            throw null;
        }
        CarList list = this.carList;
        List cars;
        // A null list skips the loop but still reaches the completion, which then receives null.
        if (list != null) {
            cars = list.cars;
        } else {
            cars = null;
        }
        // Flags each car whose model id is in the options' model set
        for (Car car : (List<Car>) (cars == null ? kotlin.collections.EmptyList.INSTANCE : cars)) {
            Options.SpecialModels electricModels;
            Set models;
            if (options != null && (electricModels = options.electricModels) != null) {
                models = electricModels.models;
            } else {
                models = null;
            }
            // If the options or their model set are missing, the set falls back to empty, so every
            // car is marked as not electric.
            if (models == null) {
                models = kotlin.collections.EmptySet.INSTANCE;
            }
            // A car whose modelId is null is marked electric only if the set itself contains null.
            car.setElectric(kotlin.collections.CollectionsKt.contains(models, car != null ? car.modelId : null));
        }
        this.this$0.completion.invoke(this.carList);
        return Unit.INSTANCE;
    }
}
