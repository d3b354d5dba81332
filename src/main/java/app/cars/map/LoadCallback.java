/*
 * Receives the cars and tags chosen by the cars source. It posts a LoadResultTask to the loader's
 * handler and restarts the loader's outdated timer. It also carries the car list, filter list and
 * current car captured by CarsResultCallback, so the task can read them later.
 */
package app.cars.map;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Receives the processed cars and hands them to the main thread. */
public final class LoadCallback extends Lambda implements Function2 {
    public final CarsLoadTask.CarsResultCallback resultCallback;
    public final CarsLoader loader;
    public final CarList carList;
    public final List filters;
    public final Car currentCar;

    public LoadCallback(CarsLoadTask.CarsResultCallback callback, CarsLoader carsLoader, CarList carList, List list, Car car) {
        super(2);
        this.resultCallback = callback;
        this.loader = carsLoader;
        this.carList = carList;
        this.filters = list;
        this.currentCar = car;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Collection collection = (Collection) obj;
        Set set = (Set) obj2;
        // The UI update runs later on the handler's thread, not inside the source's call.
        this.loader.handler.post(new LoadResultTask(this, collection, set));
        this.loader.scheduleOutdatedCheck();
        return Unit.INSTANCE;
    }
}
