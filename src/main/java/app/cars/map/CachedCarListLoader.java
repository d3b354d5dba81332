/*
 * Loads cars like CarListLoader, but wraps the caller's completion so that user options are loaded
 * and cars are flagged before it runs. loadCarsBetween calls loadCars, so bounding-box queries
 * through this subclass are wrapped in the same way.
 */
package app.cars.map;

import kotlinx.coroutines.Job;

import com.yandex.mobile.drive.model.entity.CarList;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class CachedCarListLoader extends CarListLoader {
    @Override
    public kotlinx.coroutines.Job loadCars(Map<String, String> params, Function1<? super CarList, Unit> completion) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(null, "params");
            throw null;
        } else if (completion != null) {
            return super.loadCars(params, new CachedCarListCallback(completion));
        } else {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
    }
}
