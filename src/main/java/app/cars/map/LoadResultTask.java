/*
 * Applies one load result on the handler's thread. If the loader still exists and is not paused,
 * it updates the presenter's map with cars, clusters and tags, and it either restores a saved car
 * selection or refreshes the current one. It then updates filters and clusters and schedules the
 * next load. Unless the loader is stopped, each live listener then gets onLoaded, which also
 * clears OutdatedAwareSource's outdated flag.
 */
package app.cars.map;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.ShortCar;

import app.cards.MapScreen;
import app.ui.carmap.CarLoadAction;
import app.ui.carmap.CarMapPresenter;
import app.ui.carmap.CarSelectionHandler;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class LoadResultTask implements Runnable {
    public final LoadCallback callback;
    public final Set visibility;
    public final Collection cars;

    public LoadResultTask(LoadCallback loadCallback, Collection collection, Set set) {
        this.callback = loadCallback;
        this.cars = collection;
        this.visibility = set;
    }

    @Override
    public final void run() {
        // The loader is reached through the callback's weak reference. If it has been collected,
        // nothing is applied, no listener is told and no reload is scheduled.
        CarsLoader carsLoader = (CarsLoader) this.callback.resultCallback.weakSelf.get();
        if (carsLoader != null) {
            Collection collection = this.cars;
            LoadCallback loadCallback = this.callback;
            CarList carList = loadCallback.carList;
            List list = loadCallback.filters;
            Set set = this.visibility;
            Car car = loadCallback.currentCar;
            if (!carsLoader.paused) {
                CarsLoader.CarsView carsView = carsLoader.listener.get();
                if (carsView != null) {
                    // Missing clusters or filters become empty lists, so the map and the filter
                    // panel always receive a list.
                    List list2 = carList != null ? carList.clusters : null;
                    if (list2 == null) {
                        list2 = (List) kotlin.collections.EmptyList.INSTANCE;
                    }
                    List list3 = list != null ? list : (List) kotlin.collections.EmptyList.INSTANCE;
                    // This assumes the view is a CarMapPresenter. Any other CarsView fails
                    // this cast.
                    CarMapPresenter carPreviewPresenter = (CarMapPresenter) carsView;
                    // A busy UI (the offer sheet tracking a point) skips this result entirely,
                    // but the reload below is still scheduled.
                    if (!carPreviewPresenter.root.isOpen()) {
                        MapScreen twoCarsMap = carPreviewPresenter.getMap();
                        if (twoCarsMap != null) {
                            // firstLoad is true only for the first applied result. It is cleared
                            // further down, after the selection and loading steps.
                            twoCarsMap.updateCars(collection, list2, set, carPreviewPresenter.firstLoad, car);
                        }
                        ShortCar car2 = carPreviewPresenter.stateManager.getCar();
                        // The action is built around the state manager's current car id, which is
                        // null when no car is selected.
                        CarLoadAction carLoadAction = new CarLoadAction(carPreviewPresenter, car2 != null ? car2.getId() : null);
                        String car3 = carPreviewPresenter.selectedCarId;
                        // A car id saved for later (a deep link whose car was not on the map yet)
                        // is looked up once and then cleared, so later results go through
                        // carLoadAction instead.
                        if (car3 != null) {
                            MapScreen twoCarsMap2 = carPreviewPresenter.getMap();
                            if (twoCarsMap2 != null) {
                                twoCarsMap2.findCar(car3, new CarSelectionHandler(carPreviewPresenter, carLoadAction));
                            }
                            carPreviewPresenter.selectedCarId = null;
                        } else {
                            carLoadAction.invoke();
                        }
                        MapScreen twoCarsMap3 = carPreviewPresenter.getMap();
                        if (twoCarsMap3 != null) {
                            twoCarsMap3.finishLoading();
                        }
                        carPreviewPresenter.firstLoad = false;
                        carPreviewPresenter.stateManager.carPreviewPresenter.setAvailableFilters(list3);
                        carPreviewPresenter.updateClusters();
                    }
                }
                // Runs whenever the loader is not paused, even with the view gone or the UI busy,
                // which keeps the 6-second cycle going.
                carsLoader.requestReload();
            }
            // Listeners hear about the load even when the loader is paused, as long as it has not
            // been stopped.
            if (!carsLoader.stopped) {
                for (WeakReference weakReference : carsLoader.listeners) {
                    CarsLoader.CarsListener carsListener = (CarsLoader.CarsListener) weakReference.get();
                    if (carsListener != null) {
                        carsListener.onLoaded();
                    }
                }
            }
        }
    }
}
