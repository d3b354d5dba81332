/*
 * Drives repeated car loading for one map view. schedule posts CarsLoadTask on the handler and
 * replaces any pending run. Each applied result schedules the next load and restarts a 60-second
 * outdated timer. Car properties and models live in static fields shared by every loader. Cars
 * pass through an OutdatedAwareSource wrapping UnclusteredCarsSource. That source and the view are
 * the two listeners told about loads and outdated data, both held weakly. The paused flag stops
 * loading, and the stopped flag stops listener notifications.
 */
package app.cars.map;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Model;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CarsLoader {
    /**
     * Static, so every loader reads and replaces the same map through Companion. The last merge
     * written wins.
     */
    public static Map<Integer, CarProperty> carProperties = kotlin.collections.MapsKt.emptyMap();
    public static Map<String, Model> models = kotlin.collections.MapsKt.emptyMap();
    public static final Companion Companion = new Companion(null);
    /**
     * Appended to each loaded list when no car in it matches this car's id.
     */
    public Car currentCar;
    public final Handler handler;
    public final CarListLoader carsProvider;
    public CarsSource carsSource;
    public final Runnable outdatedTask = new OutdatedRunnable(this);
    /**
     * CarsLoadTask, CarsResultCallback and LoadResultTask all check this flag. Each one stops its
     * work while it is set.
     */
    public boolean paused;
    /**
     * Sent with every request. schedule overwrites it unless the caller sets the keep bit.
     */
    public Set<String> visibility = (Set) kotlin.collections.EmptySet.INSTANCE;
    public boolean stopped;
    public final WeakReference<CarsView> listener;
    /**
     * A fixed two-element list holding the initial cars source and the view. The source is cast to
     * CarsListener when the loader is built, and later assignments to carsSource do not change
     * this list.
     */
    public final List<WeakReference<? extends CarsListener>> listeners;
    public final Runnable loadTask;

    public interface CarsListener {
        void onLoaded();

        void onOutdated();

        // Called by BaseCarMapPresenter.onStop2 when the loader stops; nothing is pending then.
        default void onStopped() {
        }
    }

    public interface CarsSource {
        /**
         * The sources here call onProcess synchronously, with the collection and tags that should
         * be shown.
         */
        void load(Collection<Car> collection, Set<String> set, Function2<? super Collection<Car>, ? super Set<String>, Unit> onProcess);
    }

    /** Car properties and models shared between all loaders. */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Map<Integer, CarProperty> getCarProperties() {
            return CarsLoader.carProperties;
        }

        public final Map<String, Model> getModels() {
            return CarsLoader.models;
        }

        public final void setCarProperties(Map<Integer, CarProperty> map) {
            CarsLoader.carProperties = map;
        }

        public final void setModels(Map<String, Model> map) {
            CarsLoader.models = map;
        }
    }

    /** Passes on only the cars outside clusters, or all cars when none is clustered. */
    public static final class UnclusteredCarsSource implements CarsSource {
        @Override
        public void load(Collection<Car> collection, Set<String> set, Function2<? super Collection<Car>, ? super Set<String>, Unit> callback) {
            // An empty collection counts as unclustered and is passed through unchanged.
            boolean noneClustered = true;
            if (!collection.isEmpty()) {
                Iterator<Car> it = collection.iterator();
                while (it.hasNext()) {
                    if (it.next().cluster != null) {
                        noneClustered = false;
                        break;
                    }
                }
            }
            if (noneClustered) {
                callback.invoke(collection, set);
                return;
            }
            // Builds a new list only when at least one car has a cluster. Otherwise the caller's
            // collection is passed on as it is.
            ArrayList<Car> unclustered = new ArrayList<>(collection.size());
            Iterator<Car> it2 = collection.iterator();
            while (it2.hasNext()) {
                Car car = it2.next();
                if (car.cluster == null) {
                    unclustered.add(car);
                }
            }
            callback.invoke(unclustered, set);
        }
    }

    public CarsLoader(CarsView carsView, Handler handler, CarListLoader carListLoader, int defaultsMask) {
        // Bit 2 of the mask ignores the handler argument and posts to the main looper instead.
        if ((defaultsMask & 2) != 0) {
            handler = new Handler(Looper.getMainLooper());
        }
        this.handler = handler;
        this.carsProvider = carListLoader;
        // The outer source tracks whether the data is outdated, and the inner one removes
        // clustered cars.
        this.carsSource = new OutdatedAwareSource(new UnclusteredCarsSource());
        this.listener = new WeakReference<>(carsView);
        this.listeners = (List) kotlin.collections.CollectionsKt.listOf(new WeakReference[]{new WeakReference((CarsListener) this.carsSource), this.listener});
        this.loadTask = new CarsLoadTask(this);
    }

    /** Bit 1 of the mask uses no delay, bit 2 keeps the current visibility tags. */
    public static void schedule(CarsLoader carsLoader, long delayMillis, Set set, int defaultsMask) {
        // The delay of 0 with bit 1 makes the load run at the handler's next turn.
        if ((defaultsMask & 1) != 0) {
            delayMillis = 0;
        }
        Set<String> newVisibility = set;
        if ((defaultsMask & 2) != 0) {
            newVisibility = carsLoader.visibility;
        }
        carsLoader.visibility = newVisibility;
        // Removing the pending task first collapses repeated calls into a single load, timed from
        // the last call.
        carsLoader.handler.removeCallbacks(carsLoader.loadTask);
        carsLoader.handler.postDelayed(carsLoader.loadTask, delayMillis);
    }

    public final void scheduleOutdatedCheck() {
        this.handler.removeCallbacks(this.outdatedTask);
        // Each applied result restarts this 60-second timer. Only a gap of 60 seconds without
        // results lets OutdatedRunnable fire.
        this.handler.postDelayed(this.outdatedTask, 60000);
    }

    public final void requestReload() {
        // Mask 2 keeps the current visibility, so the null set is never stored. The next load
        // comes 6000 ms later.
        schedule(this, 6000, null, 2);
    }

    public interface CarsView extends CarsListener {
    }

    /** Drops the visibility filter while the loaded data is outdated. */
    public static final class OutdatedAwareSource implements CarsSource, CarsListener {
        public final CarsSource child;
        public boolean isOutdated;

        public OutdatedAwareSource(CarsSource carsSource) {
            this.child = carsSource;
        }

        @Override
        public void onLoaded() {
            this.isOutdated = false;
        }

        @Override
        public void load(Collection<Car> collection, Set<String> set, Function2<? super Collection<Car>, ? super Set<String>, Unit> callback) {
            // While the data is outdated, the tags are replaced with an empty set. onLoaded resets
            // the flag only after a result has been applied, so exactly the next load runs without
            // tags.
            if (this.isOutdated) {
                set = (Set) kotlin.collections.EmptySet.INSTANCE;
            }
            this.child.load(collection, set, callback);
        }

        @Override
        public void onOutdated() {
            this.isOutdated = true;
        }
    }
}
