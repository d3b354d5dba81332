/*
 * Loads the cars inside the map's visible region and prepares them for display. The loader's
 * handler runs the task. It reads the region from the presenter's map and, unless the map shows
 * cities, asks the car list loader for cars between the region's corners, passing 4000 and the
 * loader's current visibility tags. Otherwise it only schedules a retry. CarsResultCallback merges
 * the returned properties and models into the static maps shared through CarsLoader's companion
 * and rebuilds the filter tree for CarFilters. It then tags the cars, makes sure the current car
 * is present, and hands everything to the loader's cars source, which reports back through
 * LoadCallback.
 */
package app.cars.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Model;

import app.cards.MapScreen;
import app.welledex.model.Filter;
import app.welledex.model.GeoPoint;
import app.ui.carmap.CarMapPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The task holds its loader strongly, but the result callback it creates gets only a weak
 * reference. A request still in flight therefore does not keep the loader alive.
 */
public final class CarsLoadTask implements Runnable {
    public final CarsLoader loader;

    /** Merges the loaded car list into the shared state and passes the cars on. */
    public static final class CarsResultCallback extends Lambda implements Function1 {
        /**
         * If the loader has been collected by the time the result arrives, the result is dropped
         * and nothing further is scheduled.
         */
        public final WeakReference weakSelf;
        public final CarsLoader loader;

        public CarsResultCallback(WeakReference weakReference, CarsLoader carsLoader) {
            super(1);
            this.weakSelf = weakReference;
            this.loader = carsLoader;
        }

        @Override
        public Object invoke(Object obj) {
            CarProperty[] carProperties;
            java.util.Map<String, Model> map;
            Iterable filters;
            List filterList;
            CarList carList = (CarList) obj;
            CarsLoader carsLoader = (CarsLoader) this.weakSelf.get();
            if (carsLoader != null) {
                // A paused loader ignores the result completely. No shared state changes, nothing
                // is passed on and no reload is scheduled from this path.
                if (!carsLoader.paused) {
                    // Copies the existing shared map and then overwrites entries by id. Properties
                    // from earlier loads are kept, a newer property with the same id wins, and
                    // properties without an id are skipped.
                    java.util.Map propertiesById = kotlin.collections.MapsKt.toMutableMap(CarsLoader.Companion.getCarProperties());
                    if (!(carList == null || (carProperties = carList.properties) == null)) {
                        for (CarProperty carProperty : carProperties) {
                            Integer propertyId = carProperty.id;
                            if (propertyId != null) {
                                propertiesById.put(propertyId.intValue(), carProperty);
                            }
                        }
                    }
                    CarsLoader.Companion.setCarProperties(propertiesById);
                    // Uses the same merge for models keyed by string. A model with an existing key
                    // replaces the old entry, and all other entries survive.
                    java.util.Map modelsById = kotlin.collections.MapsKt.toMutableMap(CarsLoader.Companion.getModels());
                    if (!(carList == null || (map = carList.models) == null)) {
                        for (java.util.Map.Entry entry : map.entrySet()) {
                            modelsById.put(entry.getKey(), entry.getValue());
                        }
                    }
                    CarsLoader.Companion.setModels(modelsById);
                    // When the result has no filter list, the shared filters are set to null below
                    // rather than keeping the previous ones.
                    if (carList != null && (filters = carList.filters) != null) {
                        // Parent and child filters of every filter id
                        java.util.Map parentsById = new LinkedHashMap();
                        java.util.Map childrenById = new LinkedHashMap();
                        ArrayList keptFilters = new ArrayList();
                        for (CarList.FilterDto filterDto : (Iterable<CarList.FilterDto>) filters) {
                            Long filterId = filterDto.id;
                            String filterName = filterDto.name;
                            String filterText = filterDto.text;
                            Filter filter;
                            // Filters missing an id, name or text are dropped. Each kept Filter
                            // receives the parent and child lists stored under its id. Because the
                            // second pass fills those same list objects, the links appear in the
                            // Filter without rebuilding it, and filters sharing an id share the
                            // lists.
                            if (filterId == null || filterText == null || filterName == null) {
                                filter = null;
                            } else {
                                Object parents = parentsById.get(filterId);
                                if (parents == null) {
                                    parents = new ArrayList();
                                    parentsById.put(filterId, parents);
                                }
                                List parentList = (List) parents;
                                Object children = childrenById.get(filterId);
                                if (children == null) {
                                    children = new ArrayList();
                                    childrenById.put(filterId, children);
                                }
                                filter = new Filter(filterId, filterName, filterText, filterDto.icon, parentList, (List) children);
                            }
                            if (filter != null) {
                                keptFilters.add(filter);
                            }
                        }
                        // Sizes the map from the number of kept filters, with a floor of 16 for
                        // small lists.
                        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keptFilters, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        java.util.Map filtersByName = new LinkedHashMap(capacity);
                        Iterator it = keptFilters.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // The map is keyed by name, so a later filter with the same name
                            // replaces the earlier value. The entry keeps its first insertion
                            // position, which is the order the final list uses.
                            filtersByName.put(((Filter) next).name, next);
                        }
                        // Links parents by name in a second pass, because a parent may appear
                        // after its child in the list. For a filter B that lists parent A, A is
                        // added to B's parents and B to A's children. Parent names that match no
                        // kept filter are ignored.
                        for (CarList.FilterDto filterDto : (Iterable<CarList.FilterDto>) filters) {
                            Filter filter = (Filter) filtersByName.get(filterDto.name);
                            String[] parentNames = filterDto.parentFilters;
                            if (filter != null && parentNames != null) {
                                for (String parentName : parentNames) {
                                    Filter parent = (Filter) filtersByName.get(parentName);
                                    if (parent != null) {
                                        Object parents = parentsById.get(filter.id);
                                        if (parents == null) {
                                            parents = new ArrayList();
                                            parentsById.put(filter.id, parents);
                                        }
                                        ((List) parents).add(parent);
                                        Object children = childrenById.get(parent.id);
                                        if (children == null) {
                                            children = new ArrayList();
                                            childrenById.put(parent.id, children);
                                        }
                                        ((List) children).add(filter);
                                    }
                                }
                            }
                        }
                        filterList = kotlin.collections.CollectionsKt.toMutableList(filtersByName.values());
                    } else {
                        filterList = null;
                    }
                    CarFilters.Companion.setFilters(filterList);
                    // When the result carries a car list, that same list is tagged and extended in
                    // place, and it is what the cars source receives.
                    ArrayList<Car> cars = carList != null ? carList.cars : null;
                    ArrayList carsToLoad = cars == null ? new ArrayList() : cars;
                    Car currentCar = carsLoader.currentCar;
                    boolean containsCurrent = false;
                    for (Object next : carsToLoad) {
                        Car car = (Car) next;
                        // A fuel level of 90 or more adds attribute -1. Otherwise a car whose
                        // features contain 0 gets -2, so this loop never gives one car both.
                        if (car.getFuelLevel() >= 90) {
                            car.filterableAttributes.add(Long.valueOf(-1L));
                        } else {
                            List<Integer> features = car.features;
                            if (features != null && features.contains(0)) {
                                car.filterableAttributes.add(Long.valueOf(-2L));
                            }
                        }
                        // Every car is re-marked on each load. It is ordered only when its id
                        // equals the current car's id, so a car that stopped being current loses
                        // the flag.
                        car.setOrdered(Intrinsics.areEqual(currentCar != null ? currentCar.getId() : null, car.getId()));
                        // Latches true at the first ordered car and stays true for the rest of the
                        // loop.
                        if (!containsCurrent) {
                            containsCurrent = car.isOrdered();
                        }
                    }
                    // Append the current car unless some car in the list was marked as it
                    if (currentCar != null && !containsCurrent) {
                        carsToLoad.add(currentCar);
                    }
                    Set<String> set = carList != null ? carList.visibility : null;
                    // A missing visibility set becomes empty. LoadCallback keeps this callback so
                    // the result task can later reach the loader through the same weak reference.
                    this.loader.carsSource.load(carsToLoad, set == null ? (Set) kotlin.collections.EmptySet.INSTANCE : set, new LoadCallback(this, carsLoader, carList, filterList, currentCar));
                }
            }
            return Unit.INSTANCE;
        }
    }

    public CarsLoadTask(CarsLoader carsLoader) {
        this.loader = carsLoader;
    }

    @Override
    public final void run() {
        CarsLoader carsLoader = this.loader;
        // A paused loader neither loads nor reschedules here, so loading resumes only when
        // something schedules it again.
        if (!carsLoader.paused) {
            CarsLoader.CarsView carsView = carsLoader.listener.get();
            VisibleRegion visibleRegion = null;
            if (carsView != null) {
                // Casts the view to CarMapPresenter, so any other CarsView implementation fails
                // here.
                MapScreen twoCarsMap = ((CarMapPresenter) carsView).getMap();
                if (twoCarsMap != null) {
                    Map map = twoCarsMap.getMap();
                    if (map != null) {
                        visibleRegion = map.getVisibleRegion();
                    }
                }
            }
            // With no view, no map or no region, control falls through to requestReload, which
            // retries after 6 seconds with the same visibility.
            if (visibleRegion != null) {
                CarsLoader.CarsView carsView2 = this.loader.listener.get();
                if (carsView2 != null) {
                    MapScreen twoCarsMap2 = ((CarMapPresenter) carsView2).getMap();
                    // While the map shows cities, no car request is made, and only the delayed
                    // retry is scheduled.
                    if (!(twoCarsMap2 == null || twoCarsMap2.getShowCities())) {
                        WeakReference weakReference = new WeakReference(this.loader);
                        CarListLoader carListLoader = this.loader.carsProvider;
                        Point topRight = visibleRegion.getTopRight();
                        GeoPoint topRightPoint = d.i.a.b.e.r.f.c(topRight);
                        Point bottomLeft = visibleRegion.getBottomLeft();
                        carListLoader.loadCarsBetween(topRightPoint, d.i.a.b.e.r.f.c(bottomLeft), 4000, this.loader.visibility, new CarsResultCallback(weakReference, this.loader));
                        // Skips requestReload on this path, because LoadResultTask schedules the
                        // next load once the result has been applied.
                        return;
                    }
                }
            }
            this.loader.requestReload();
        }
    }
}
