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
 * Requests cars inside the map's visible region. With no region, no view or map, or cities shown,
 * it retries in 6 s.
 */
public final class CarsLoadTask implements Runnable {
    public final CarsLoader loader;

    /** Merges the loaded car list into the shared state and passes the cars on. */
    public static final class CarsResultCallback extends Lambda implements Function1 {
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
            List list;
            CarList carList2 = (CarList) obj;
            CarsLoader carsLoader = (CarsLoader) this.weakSelf.get();
            // A result that arrives after the loader was collected or paused is dropped, and
            // nothing schedules another load from here.
            if (carsLoader != null) {
                if (!carsLoader.paused) {
                    java.util.Map b = kotlin.collections.MapsKt.toMutableMap(CarsLoader.Companion.getCarProperties());
                    // Properties with a null id are skipped. When an id repeats, the last property
                    // wins. The merged map is then stored back as the shared one.
                    if (!(carList2 == null || (carProperties = carList2.properties) == null)) {
                        for (CarProperty carProperty : carProperties) {
                            Integer num = carProperty.id;
                            if (num != null) {
                                b.put(num.intValue(), carProperty);
                            }
                        }
                    }
                    CarsLoader.Companion.setCarProperties(b);
                    java.util.Map b2 = kotlin.collections.MapsKt.toMutableMap(CarsLoader.Companion.getModels());
                    // Models merge by key, and an entry from this result replaces an existing
                    // model with the same key.
                    if (!(carList2 == null || (map = carList2.models) == null)) {
                        for (java.util.Map.Entry entry : map.entrySet()) {
                            b2.put(entry.getKey(), entry.getValue());
                        }
                    }
                    CarsLoader.Companion.setModels(b2);
                    if (carList2 != null && (filters = carList2.filters) != null) {
                        // Parent and child filters of every filter id
                        java.util.Map linkedHashMap = new LinkedHashMap();
                        java.util.Map linkedHashMap2 = new LinkedHashMap();
                        ArrayList arrayList = new ArrayList();
                        for (CarList.FilterDto filterDto : (Iterable<CarList.FilterDto>) filters) {
                            Long l = filterDto.id;
                            String str = filterDto.name;
                            String str2 = filterDto.text;
                            Filter filter;
                            // Filter entries that lack an id, a name or a text are dropped and
                            // cannot be referenced as parents.
                            if (l == null || str2 == null || str == null) {
                                filter = null;
                            } else {
                                // The same parent and child lists are handed to the Filter and
                                // then filled by the second pass below. Filters that share an id
                                // share these lists.
                                Object obj2 = linkedHashMap.get(l);
                                if (obj2 == null) {
                                    obj2 = new ArrayList();
                                    linkedHashMap.put(l, obj2);
                                }
                                List list4 = (List) obj2;
                                Object obj4 = linkedHashMap2.get(l);
                                if (obj4 == null) {
                                    obj4 = new ArrayList();
                                    linkedHashMap2.put(l, obj4);
                                }
                                filter = new Filter(l, str, str2, filterDto.icon, list4, (List) obj4);
                            }
                            if (filter != null) {
                                arrayList.add(filter);
                            }
                        }
                        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        java.util.Map linkedHashMap3 = new LinkedHashMap(capacity);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Filters are keyed by name. When a name repeats, the later filter
                            // wins, and parents are resolved against this map.
                            linkedHashMap3.put(((Filter) next).name, next);
                        }
                        for (CarList.FilterDto filterDto : (Iterable<CarList.FilterDto>) filters) {
                            Filter filter = (Filter) linkedHashMap3.get(filterDto.name);
                            String[] strArr = filterDto.parentFilters;
                            // Parent names that match no kept filter are ignored. Each link is
                            // recorded on both sides, with the parent in this filter's parents and
                            // this filter in the parent's children.
                            if (filter != null && strArr != null) {
                                for (String s : strArr) {
                                    Filter filter2 = (Filter) linkedHashMap3.get(s);
                                    if (filter2 != null) {
                                        Object obj5 = linkedHashMap.get(filter.id);
                                        if (obj5 == null) {
                                            obj5 = new ArrayList();
                                            linkedHashMap.put(filter.id, obj5);
                                        }
                                        ((List) obj5).add(filter2);
                                        Object obj6 = linkedHashMap2.get(filter2.id);
                                        if (obj6 == null) {
                                            obj6 = new ArrayList();
                                            linkedHashMap2.put(filter2.id, obj6);
                                        }
                                        ((List) obj6).add(filter);
                                    }
                                }
                            }
                        }
                        list = kotlin.collections.CollectionsKt.toMutableList(linkedHashMap3.values());
                    } else {
                        list = null;
                    }
                    // A result without filters sets null, which replaces any earlier filters.
                    CarFilters.Companion.setFilters(list);
                    ArrayList<Car> cars = carList2 != null ? carList2.cars : null;
                    ArrayList list3 = cars == null ? new ArrayList() : cars;
                    Car currentCar = carsLoader.currentCar;
                    boolean containsCurrent = false;
                    for (Object next : list3) {
                        Car car = (Car) next;
                        // The two tags are exclusive: fuel level 90 or above gets -1, and only
                        // otherwise does feature 0 add -2.
                        if (car.getFuelLevel() >= 90) {
                            car.filterableAttributes.add(Long.valueOf(-1L));
                        } else {
                            List<Integer> list5 = car.features;
                            if (list5 != null && list5.contains(0)) {
                                car.filterableAttributes.add(Long.valueOf(-2L));
                            }
                        }
                        car.setOrdered(Intrinsics.areEqual(currentCar != null ? (Object) currentCar.getId() : null, (Object) car.getId()));
                        if (!containsCurrent) {
                            containsCurrent = car.isOrdered();
                        }
                    }
                    // Append the current car unless some car in the list was marked as it
                    if (currentCar != null && !containsCurrent) {
                        // When the result carried a car list, the current car is appended to that
                        // list itself.
                        list3.add(currentCar);
                    }
                    Set<String> set = carList2 != null ? carList2.visibility : null;
                    // A missing visibility set is replaced by a default set before the cars are
                    // passed on.
                    this.loader.carsSource.load(list3, set == null ? (Set) kotlin.collections.EmptySet.INSTANCE : set, new LoadCallback(this, carsLoader, carList2, list, currentCar));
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
        // While paused nothing is requested or rescheduled here, so the polling stops until
        // something schedules a load again.
        if (!carsLoader.paused) {
            CarsLoader.CarsView carsView = carsLoader.listener.get();
            VisibleRegion visibleRegion = null;
            if (carsView != null) {
                MapScreen twoCarsMap = ((CarMapPresenter) carsView).getMap();
                if (twoCarsMap != null) {
                    Map map = twoCarsMap.getMap();
                    if (map != null) {
                        visibleRegion = map.getVisibleRegion();
                    }
                }
            }
            if (visibleRegion != null) {
                CarsLoader.CarsView carsView2 = this.loader.listener.get();
                if (carsView2 != null) {
                    MapScreen twoCarsMap2 = ((CarMapPresenter) carsView2).getMap();
                    // When there is no map, or the map shows cities, no cars are requested and the
                    // task falls through to the retry below.
                    if (!(twoCarsMap2 == null || twoCarsMap2.getShowCities())) {
                        WeakReference weakReference = new WeakReference(this.loader);
                        CarListLoader carListLoader = this.loader.carsProvider;
                        Point topRight = visibleRegion.getTopRight();
                        GeoPoint topRightPoint = d.i.a.b.e.r.f.c(topRight);
                        Point bottomLeft = visibleRegion.getBottomLeft();
                        // The loader's current visibility tags are sent with the request.
                        carListLoader.loadCarsBetween(topRightPoint, d.i.a.b.e.r.f.c(bottomLeft), 4000, this.loader.visibility, new CarsResultCallback(weakReference, this.loader));
                        return;
                    }
                }
            }
            this.loader.requestReload();
        }
    }
}
