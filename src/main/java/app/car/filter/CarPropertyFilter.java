/*
 * Turns a car's feature ids into CarProperty objects by looking them up in an id-keyed cache, and
 * checks a car's model id against the special models in the options. The constructor follows
 * Kotlin's default-argument pattern. Set bits in defaultsMask replace the cache with a copy of
 * CarsLoader's properties and the options with UserOptionsLoader's current options. filterFeatures
 * keeps the car's feature order and drops ids missing from the cache or rejected by the predicate.
 */
package app.car.filter;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;

import app.api.UserOptionsLoader;
import app.welledex.model.SettingList;
import app.cars.map.CarsLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CarPropertyFilter {
    public final Map<Integer, CarProperty> cache;
    public final SettingList.Options options;

    // Bit 1 of defaultsMask loads the default cache, bit 2 the default options
    public CarPropertyFilter(Map cache, SettingList.Options options, int defaultsMask) {
        // The copy depends on the size: an empty map for none, a singleton map for one entry, a
        // mutable copy otherwise. Later changes to CarsLoader's map are not seen here.
        if ((defaultsMask & 1) != 0) {
            Map<Integer, CarProperty> properties = CarsLoader.Companion.getCarProperties();
            if (properties == null) {
                Intrinsics.checkNotNullParameter(null, "$this$toMap");
                throw null;
            }
            int size = properties.size();
            if (size != 0) {
                if (size != 1) {
                    cache = kotlin.collections.MapsKt.toMutableMap(properties);
                } else {
                    cache = kotlin.collections.MapsKt.toSingletonMap(properties);
                }
            } else {
                cache = kotlin.collections.MapsKt.emptyMap();
            }
        }
        if ((defaultsMask & 2) != 0) {
            options = UserOptionsLoader.INSTANCE.currentOptions();
        }
        // The cache is required: a null passed with bit 1 clear fails with a NullPointerException,
        // while options may stay null.
        if (cache == null) {
            Intrinsics.checkNotNullParameter(null, "cache");
            throw null;
        }
        this.cache = cache;
        this.options = options;
    }

    public final List<CarProperty> filterFeatures(Car car, kotlin.jvm.functions.Function1<? super CarProperty, Boolean> predicate) {
        if (predicate != null) {
            // A null car or null features list gives an empty result.
            Iterable features = car != null ? car.features : null;
            if (features == null) {
                features = kotlin.collections.EmptyList.INSTANCE;
            }
            ArrayList<CarProperty> arrayList = new ArrayList<>();
            for (Number number : (Iterable<Number>) features) {
                // Ids arrive as Numbers and are keyed by intValue(), so feature 7 looks up cache
                // key 7 and is added only if found and accepted by the predicate.
                CarProperty carProperty = this.cache.get(number.intValue());
                if (!(carProperty != null && predicate.invoke(carProperty).booleanValue())) {
                    carProperty = null;
                }
                if (carProperty != null) {
                    arrayList.add(carProperty);
                }
            }
            return arrayList;
        }
        Intrinsics.checkNotNullParameter(null, "predicate");
        throw null;
    }

    public final boolean isModelInSettings(Car car) {
        SettingList.Options options = this.options;
        SettingList.Options.SpecialModels modelSettings;
        Set<String> modelIds;
        // Null options, special models or model set count as an empty set, giving false; a car
        // without a modelId is checked as null.
        if (options != null && (modelSettings = options.specialModels) != null) {
            modelIds = modelSettings.models;
        } else {
            modelIds = null;
        }
        return kotlin.collections.CollectionsKt.contains(modelIds == null ? kotlin.collections.SetsKt.emptySet() : modelIds, car != null ? car.modelId : null);
    }
}
