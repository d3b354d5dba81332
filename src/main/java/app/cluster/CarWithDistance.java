/*
 * Value pairing a car with an optional distance; DistanceMatrixMapper fills it with travel minutes
 * and DistanceComparator sorts by it. equals and hashCode use both fields, so entries with the
 * same car but different or missing distances are unequal. The car is required at construction.
 */
package app.cluster;

import com.yandex.mobile.drive.model.entity.Car;

public final class CarWithDistance {
    public final Car car;
    public final Integer distance;

    public CarWithDistance(Car car, Integer num) {
        if (car != null) {
            this.car = car;
            this.distance = num;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "car");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CarWithDistance) {
                CarWithDistance carWithDistance = (CarWithDistance) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.car, carWithDistance.car) && kotlin.jvm.internal.Intrinsics.areEqual(this.distance, carWithDistance.distance)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Car car = this.car;
        int i = 0;
        // The hash is 31 × car hash + distance hash, with a null distance counting as 0; for
        // example, car hash 2 and distance 5 give 67.
        int hashCode = (car != null ? car.hashCode() : 0) * 31;
        Integer num = this.distance;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ClusterSingleCarData(car=");
        builder.append(this.car);
        builder.append(", distance=");
        builder.append(this.distance);
        builder.append(")");
        return builder.toString();
    }
}
