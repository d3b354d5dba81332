/*
 * Loads the cars of one map cluster by its id through CarListLoader. It keeps those matching the
 * cluster's active filters and hands them on without distances. size starts as the cluster's
 * filtered count and is replaced by the filtered list's size when a load finishes. Each load first
 * cancels the job of the previous one, and the Job from loadCars is kept for cancel.
 */
package app.cluster;

import kotlinx.coroutines.Job;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;

import app.cars.map.CarListLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ClusterCarCollection implements CarCollection {
    public final CarList.Cluster cluster;
    public int size;
    public kotlinx.coroutines.Job job;
    public final CarListLoader loader;

    public class CarsLoadedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final kotlin.jvm.functions.Function1 onDone;

        public CarsLoadedCallback(kotlin.jvm.functions.Function1 onDone) {
            super(1);
            this.onDone = onDone;
        }

        @Override
        public Object invoke(Object value) {
            CarList carList = (CarList) value;
            Iterable cars;
            List filtered;
            // A missing list or missing cars give an empty result, and size becomes 0.
            if (carList != null && (cars = carList.cars) != null) {
                filtered = new ArrayList();
                for (Object car : cars) {
                    if (((Car) car).matchesFilters(ClusterCarCollection.this.cluster.getActiveFilters())) {
                        filtered.add(car);
                    }
                }
            } else {
                filtered = null;
            }
            if (filtered == null) {
                filtered = kotlin.collections.EmptyList.INSTANCE;
            }
            // size is updated before onDone runs, so a getSize call made inside the callback sees
            // the new count.
            ClusterCarCollection.this.size = filtered.size();
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Car car : (List<Car>) filtered) {
                // Every cluster car gets a null distance.
                arrayList2.add(new CarWithDistance(car, null));
            }
            this.onDone.invoke(arrayList2);
            return kotlin.Unit.INSTANCE;
        }
    }

    public ClusterCarCollection(CarList.Cluster cluster) {
        if (cluster != null) {
            this.cluster = cluster;
            this.size = this.cluster.getFilteredCount();
            this.loader = new CarListLoader();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cluster");
        throw null;
    }

    @Override
    public String getMessage() {
        return this.cluster.message;
    }

    @Override
    public void cancel() {
        kotlinx.coroutines.Job currentJob = this.job;
        if (currentJob != null) {
            // Cancelled without a cause; before the first load there is no job and nothing
            // happens.
            currentJob.cancel((CancellationException) null);
        }
    }

    @Override
    public Integer getSize() {
        return this.size;
    }

    @Override
    public String getTitle() {
        return this.cluster.title;
    }

    @Override
    public void load(kotlin.jvm.functions.Function1<? super List<CarWithDistance>, kotlin.Unit> onDone) {
        if (onDone != null) {
            cancel();
            // The request carries a single "cluster" entry set to the id as text; for example, id
            // 42 gives {"cluster": "42"}.
            Map singletonMap = Collections.singletonMap("cluster", String.valueOf(this.cluster.id));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singletonMap, "java.util.Collections.si…(pair.first, pair.second)");
            this.job = this.loader.loadCars(singletonMap, new CarsLoadedCallback(onDone));
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onDone");
        throw null;
    }
}
