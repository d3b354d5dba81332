/*
 * Loads the demo-mode car list by delegating to CoreService.fetchCars. UserCarListSelector turns
 * each response into a CarList, and the caller's completion is wrapped in CarListCallbackAdapter.
 */
package app.demomode;

import app.api.CoreService;
import app.cars.map.CarListLoader;

import com.yandex.mobile.drive.model.entity.CarList;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class DemoModeCarListLoader extends CarListLoader {
    @Override
    public Job loadCars(Map<String, String> params, Function1<? super CarList, Unit> completion) {
        // checkNotNullParameter throws when given null, so a null argument ends the call before
        // any request is made.
        if (params == null) {
            Intrinsics.checkNotNullParameter(null, "params");
            throw null;
        }

        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        return CoreService.INSTANCE.fetchCars(params, UserCarListSelector.INSTANCE,
                new CarListCallbackAdapter(completion));
    }
}
