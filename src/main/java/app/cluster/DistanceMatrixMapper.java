/*
 * Callback for a distance-matrix reply. It pairs each element of a row with the car at the same
 * index and converts travel seconds to whole minutes. Times over 25 minutes, and elements without
 * seconds, become null distances. If nothing was mapped, because there is no matrix, no rows, or a
 * first row of the wrong width, each car is passed on with a null distance. The callback receives
 * the unsorted list.
 */
package app.cluster;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.DistanceMatrix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DistanceMatrixMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final List cars;
    public final kotlin.jvm.functions.Function1 callback;

    public DistanceMatrixMapper(List cars, kotlin.jvm.functions.Function1 callback) {
        super(2);
        this.cars = cars;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object first, Object second) {
        DistanceMatrix matrix = (DistanceMatrix) first;
        String str = (String) second;
        ArrayList arrayList = new ArrayList();
        Iterable<DistanceMatrix.Elements> iterable = matrix != null ? matrix.rows : null;
        if (iterable == null) {
            iterable = kotlin.collections.EmptyList.INSTANCE;
        }
        for (DistanceMatrix.Elements elements : iterable) {
            // Rows only map onto the cars when they have one element per car
            if (this.cars.size() != elements.elements.size()) {
                // A row of the wrong width ends the loop, so later rows are skipped too; entries
                // from earlier rows stay.
                break;
            }
            int size = elements.elements.size();
            for (int i = 0; i < size; i++) {
                DistanceMatrix.Value seconds = elements.elements.get(i).seconds;
                Integer value;
                Long durationSeconds;
                if (seconds != null && (value = seconds.value) != null) {
                    durationSeconds = Long.valueOf((long) value.intValue());
                } else {
                    durationSeconds = null;
                }
                // Elements without seconds keep their car with a null distance.
                if (durationSeconds != null) {
                    // toMinutes truncates: 1559 s gives 25 minutes, which is kept, while 1560 s
                    // gives 26 minutes, which becomes null.
                    int minutes = (int) TimeUnit.SECONDS.toMinutes(durationSeconds.longValue());
                    arrayList.add(new CarWithDistance((Car) this.cars.get(i), minutes <= 25 ? Integer.valueOf(minutes) : null));
                } else {
                    arrayList.add(new CarWithDistance((Car) this.cars.get(i), null));
                }
            }
        }
        // The fallback keeps the cars' order.
        if (arrayList.isEmpty()) {
            for (Car car : (List<Car>) this.cars) {
                arrayList.add(new CarWithDistance(car, null));
            }
        }
        this.callback.invoke(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
