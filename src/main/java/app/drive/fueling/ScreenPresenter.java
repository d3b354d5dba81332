package app.drive.fueling;

import android.content.Intent;
import android.location.Location;

import app.drive.model.car.CarStatusLoader;
import app.screens.doc.BaseScreen;
import app.cards.MapScreen;
import app.map.panel.ViewStyle;

import kotlinx.coroutines.Job;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenPresenter {
    public final BaseScreen screen;
    /**
     * Held weakly so the presenter does not keep the map screen alive. getMap returns null once it
     * is cleared or collected.
     */
    public WeakReference<MapScreen> mapReference;
    public boolean active;
    public CarStatusLoader carStatusLoader;
    public Session session;

    public ScreenPresenter(BaseScreen baseScreen) {
        this.screen = baseScreen;
        this.carStatusLoader = new CarStatusLoader();
        this.mapReference = new WeakReference<>(null);
    }

    public final MapScreen getMap() {
        return this.mapReference.get();
    }

    public final void setMap(MapScreen mapScreen) {
        if (mapScreen == null) {
            // Passing null empties the current reference instead of replacing it.
            this.mapReference.clear();
        } else {
            this.mapReference = new WeakReference<>(mapScreen);
        }
    }

    /** The panel view of this state, shown in the map screen's bottom panel. */
    public abstract ViewStyle getRouter();

    public Session getSession() {
        return this.session;
    }

    /** Restarts the car status updates when the car of the session has changed or the updates were stopped. */
    public final void scheduleRefresh() {
        Session session = getSession();
        ShortCar car;
        String carId;
        if (session != null && (car = session.car) != null) {
            carId = car.id;
        } else {
            carId = null;
        }
        // Restarts only while active with a known car id, and only if the car changed or the
        // loader was stopped. The same car on a running loader is left alone.
        if (this.active && carId != null && !kotlin.text.StringsKt.isBlank((CharSequence) carId)
                && (!Intrinsics.areEqual(carId, this.carStatusLoader.carId) || this.carStatusLoader.stopped.get())) {
            Session session1 = getSession();
            Session.Flags flags;
            Boolean locked;
            if (session1 != null && (flags = session1.flags) != null) {
                locked = flags.getLocked();
            } else {
                locked = null;
            }
            // A session that is both locked and finished gets no updates. Locked alone or finished
            // alone still restarts them.
            if (Intrinsics.areEqual(locked, Boolean.TRUE)) {
                Session session2 = getSession();
                if (Intrinsics.areEqual(session2 != null ? Boolean.valueOf(session2.isFinished()) : null, Boolean.TRUE)) {
                    return;
                }
            }
            CarStatusLoader loader = this.carStatusLoader;
            loader.carId = carId;
            // Removing first leaves exactly one pending run of the loader after the post.
            loader.handler.removeCallbacks(loader);
            loader.handler.post(loader);
        }
    }

    public boolean isFullscreen() {
        return false;
    }

    public boolean isBlocking() {
        return false;
    }

    /** True while this state shows an overlay over the map; session updates then wait. */
    public boolean isOverlayVisible() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void refreshIfNeeded() {
        // The stopped flag set by cancelRefresh lets this restart updates even for the same car.
        scheduleRefresh();
    }

    public void cancelRefresh() {
        CarStatusLoader loader = this.carStatusLoader;
        loader.stopped.set(true);
        kotlinx.coroutines.Job job = loader.job;
        if (job != null) {
            // Cancels the running job before it is dropped, so no request outlives the stop.
            job.cancel((CancellationException) null);
        }
        loader.job = null;
        // Drops any queued run so the loader stays idle until scheduleRefresh posts it again.
        loader.handler.removeCallbacks(loader);
    }

    /** A new fix: the map's mark moves to it; a state that handles the fix itself returns true. */
    public boolean handleLocation(Location location) {
        MapScreen map = getMap();
        if (map != null) {
            map.moveToLocation(location);
        }
        return false;
    }

    public void detachMap(MapScreen mapScreen) {
        mapScreen.resetState();
    }

    public boolean handleBack(Function0<Unit> function0) {
        return false;
    }

    public boolean handleIntent(Intent intent) {
        return false;
    }

    public void setSession(Session session) {
        this.session = session;
        // A new session restarts updates when its car differs from the loaded one.
        scheduleRefresh();
    }

    // Hooks the map panel (app.map.panel.MapPanel) calls on the current presenter.

    /** The panel's sheet opened. */
    public void onPanelOpened() {
    }

    /** The panel's sheet closed: the state starts over (the car map's sheet goes back to its menu). */
    public void onPanelClosed() {
        startOver();
    }

    /**
     * The locator button was tapped; a presenter that shows something else there returns true.
     * Otherwise (false) the panel moves the camera to the user itself.
     */
    public boolean handleLocatorTap(Function0<Unit> moveToUser) {
        return false;
    }

    // Hooks that the panel states (RidePresenter, DrivePresenter, BaseCarMapPresenter) override.

    /** A state whose expanded panel takes the event closes it and returns true. */
    public boolean isInteractive() {
        return false;
    }

    /** Run by onPanelClosed: the state goes back to how it starts. */
    public void startOver() {
    }

    public void onStop2() {
    }

    // ---- The hooks BaseCarMapPresenter and RideScreen override.

    /** Takes the panel's map; a state overrides it to set the map up for itself (style, listeners). */
    public void attachMap(MapScreen mapScreen) {
        setMap(mapScreen);
    }

    /** The rental session changed; a state overrides it to follow the new session. */
    public void onSessionChanged(Session session) {
        setSession(session);
    }

    /** Runs completion once the map is ready; false when no map is attached, so it will not run. */
    public boolean runWhenMapReady(Function0<Unit> completion) {
        MapScreen map = getMap();
        if (map == null) {
            return false;
        }
        map.setOnReady(completion);
        return true;
    }

    /** The session this state shows. */
    public Session getShownSession() {
        return getSession();
    }
}
