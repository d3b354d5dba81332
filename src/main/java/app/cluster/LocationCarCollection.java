/*
 * Car collection for a given list of cars, ordered by travel time from the user's last known
 * location. load sends the cars' points to CoreService.fetchDistanceMatrix with that location as
 * the origin. DistanceMatrixMapper maps the reply to minutes per car, and SortedResultCallback
 * sorts the entries before onDone gets them. The title is the "cars" plural for the list size;
 * size and message are returned as stored in their public fields.
 */
package app.cluster;

import android.content.Context;
import android.location.Location;

import kotlinx.coroutines.Job;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;

import app.api.CoreService;
import app.welledex.model.GeoPoint;
import app.location.LocationBroadcaster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class LocationCarCollection implements CarCollection {
    /**
     * Job of the last distance request, kept so cancel and the next load can stop it.
     */
    public kotlinx.coroutines.Job job;
    public Integer size;
    public String message;
    public final Context context;
    public final LocationBroadcaster locationProvider;
    public final List<Car> cars;

    public LocationCarCollection(Context context, LocationBroadcaster locationBroadcaster, List<Car> cars) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (locationBroadcaster == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        } else if (cars != null) {
            this.context = context;
            this.locationProvider = locationBroadcaster;
            this.cars = cars;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cars");
            throw null;
        }
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void cancel() {
        kotlinx.coroutines.Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel((CancellationException) null);
        }
    }

    @Override
    public Integer getSize() {
        return this.size;
    }

    @Override
    public String getTitle() {
        int count = this.cars.size();
        // For 3 cars, for example, the plural form for 3 is chosen with 3 formatted into it.
        return d.i.a.b.e.r.f.m(this.context).getResources().getQuantityString(R.plurals.cars, count, Integer.valueOf(count));
    }

    @Override
    public void load(kotlin.jvm.functions.Function1<? super List<CarWithDistance>, kotlin.Unit> onDone) {
        if (onDone != null) {
            // Any earlier request is cancelled before a new one starts.
            cancel();
            List<Car> list = this.cars;
            SortedResultCallback sortedResultCallback = new SortedResultCallback(onDone);
            Location lastLocation = this.locationProvider.lastLocation;
            if (lastLocation != null) {
                GeoPoint origin = d.i.a.b.e.r.f.c(d.i.a.b.e.r.f.a(lastLocation));
                Collection<GeoPoint> arrayList = new ArrayList<>();
                Iterator<Car> it = list.iterator();
                while (it.hasNext()) {
                    Point point = it.next().getPoint();
                    // Cars without a point are left out of the destinations. If the reply has one
                    // element per destination, its rows are then narrower than the car list, and
                    // the mapper falls back to null distances.
                    GeoPoint destination = point != null ? d.i.a.b.e.r.f.c(point) : null;
                    if (destination != null) {
                        arrayList.add(destination);
                    }
                }
                this.job = CoreService.instance.fetchDistanceMatrix(origin, arrayList, new DistanceMatrixMapper(list, sortedResultCallback));
                return;
            }
            // Without a last location no request is made. DistanceMatrixMapper's fallback passes
            // every car on with a null distance.
            new DistanceMatrixMapper(list, sortedResultCallback).invoke(null, null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onDone");
        throw null;
    }
}
