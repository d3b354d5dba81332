/*
 * Hosts the scanner's three panels on the map sheet (setup, working and filters), each wrapped in
 * a VisibilityTracker. currentState names the tracker in use, and switchState moves between them.
 * hide() enters scanner mode by switching the map to the Radar style and pausing its manager;
 * show() leaves it and restores both. updateScanner stores the latest SessionState and TimeSource
 * and redraws through showScanner, which picks the working panel for a WorkingState or the setup
 * panel for an IdleState and drives ScanAreaController. onStop tears that controller down.
 */
package app.scanner.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.yandex.mobile.drive.view.map.MapView;

import app.Dimens;
import app.accounts.TimeSource;
import app.welledex.model.Filter;
import app.welledex.model.GeoPoint;
import app.welledex.model.SessionState;
import app.location.ui.LifecycleView;
import app.location.ui.Validatable;
import app.location.ui.VisibilityTracker;
import app.ui.filter.FilterSelectionListener;
import app.cards.MapScreen.MapStyle;
import app.map.panel.HeaderSlideView;
import app.map.panel.MeasuringLayout;
import app.map.panel.NestedScrollLayout;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

@SuppressLint("ViewConstructor")
public final class ScannerView extends ViewStyle implements LifecycleView, Validatable {
    public final boolean adjustToVisibleOffset;

    public final int headerHeight;

    /**
     * Shift offset in pixels (300 dp), shared with ScanPointView and ScanAreaController, and used
     * as the working panel's height in measureContent.
     */
    public final int shiftOffset;

    public final int previewHeight;

    public final MapView map;

    public boolean closeScrollOnTouchEvent;

    /**
     * The map style in effect before hide() switched to Radar; show() puts it back. It is Default
     * until scanner mode is first entered.
     */
    public MapStyle mapStyle;

    public final ScanPointView sheetHandle;

    public final ScannerSetupView scanPanel;

    public final ScannerWorkingView previewPanel;

    public final ScannerFiltersView filtersPanel;

    /**
     * The last state received or shown. It is null until the first updateScanner or showScanner
     * call, and while it is null showScanner runs without an animated transition.
     */
    public SessionState scanResult;

    public TimeSource timeProvider;

    public ScanAreaHost scannerCancellationListener;

    public final ScanAreaController scanController;

    public ScannerSetupListener scannerSetupListener;

    public final OverlayButtonView overlayHolder;

    public final VisibilityTracker<ScannerSetupView> scanState;

    public final VisibilityTracker<ScannerWorkingView> previewState;

    public final VisibilityTracker<ScannerFiltersView> filtersState;

    /**
     * Set to scanState here; in this class only switchState changes it.
     */
    public VisibilityTracker<?> currentState;

    @Override
    public int getShiftOffset() {
        return shiftOffset;
    }

    @Override
    public boolean getCloseScrollOnTouchEvent() {
        return this.closeScrollOnTouchEvent;
    }

    @Override
    public boolean getAdjustToVisibleOffset() {
        return this.adjustToVisibleOffset;
    }

    @Override
    public boolean getHeadersNeverTinted() {
        // True only while the working panel is visible, like getCornersRadiusNeverChanges below.
        return ViewUtilsKt.isViewVisible(previewPanel);
    }

    @Override
    public Integer getHeaderHeight() {
        return this.headerHeight;
    }

    @Override
    public int getPreviewHeight() {
        return this.previewHeight;
    }

    @Override
    public boolean getCornersRadiusNeverChanges() {
        return ViewUtilsKt.isViewVisible(previewPanel);
    }

    public ScannerView(Context context,
                       MapView map,
                       MeasuringLayout overlayHolder,
                       HeaderSlideView scroll,
                       NestedScrollLayout parent) {

        super(context, null);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        if (overlayHolder == null) {
            Intrinsics.checkNotNullParameter(null, "overlayHolder");
            throw null;
        }
        if (scroll == null) {
            Intrinsics.checkNotNullParameter(null, "scroll");
            throw null;
        }
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        this.map = map;
        shiftOffset = (int) Dimens.dpToPx(300);
        previewHeight = (int) Dimens.dpToPx(0);
        headerHeight = (int) Dimens.dpToPx(0);
        adjustToVisibleOffset = true;
        // The overlayHolder parameter (a MeasuringLayout) is wrapped here; below, a bare
        // overlayHolder means the parameter and this.overlayHolder means the wrapper.
        this.overlayHolder = new OverlayButtonView(overlayHolder);

        sheetHandle = new ScanPointView(overlayHolder, getShiftOffset(), getScrollAnimationDurationMillis());

        scanPanel = new ScannerSetupView(context, this.overlayHolder, overlayHolder, scroll, parent);

        previewPanel = new ScannerWorkingView(context, this.overlayHolder);

        filtersPanel = new ScannerFiltersView(context, this.overlayHolder);

        scanController = new ScanAreaController(this.map, this.map, sheetHandle, scanPanel, getShiftOffset());

        mapStyle = MapStyle.Default;

        // The trackers are built after the panels they wrap, and currentState starts on the setup
        // tracker.
        scanState = new VisibilityTracker<>(scanPanel, this);
        previewState = new VisibilityTracker<>(previewPanel, this);
        filtersState = new VisibilityTracker<>(filtersPanel, this);
        currentState = scanState;

        addView(scanPanel);
        addView(previewPanel);
        addView(filtersPanel);

        // All three panels start INVISIBLE; onOffsetChanged, measureContent and onBackPressed act
        // only on a visible one.
        scanPanel.setVisibility(INVISIBLE);
        previewPanel.setVisibility(INVISIBLE);
        filtersPanel.setVisibility(INVISIBLE);

        scanPanel.setScannerSetupNavigator(new ScannerNavigator() {
            @Override
            public void openFilters() {
                access$openFilters(ScannerView.this);
            }
        });

        scanPanel.setScanAreaListener(scanController);
        scanPanel.setScanCenterProvider(scanController);

        // The chosen set is copied into a mutable list in the set's iteration order and applied,
        // which returns the view to the setup panel.
        filtersPanel.setScannerFiltersListener(new FilterSelectionListener() {
            @Override
            public void onFiltersSelected(Set<Filter> filters) {
                if (filters == null) {
                    Intrinsics.checkNotNullParameter(null, "filters");
                    throw null;
                }
                access$applyFilters(ScannerView.this, kotlin.collections.CollectionsKt.toMutableList(filters));
            }
        });

        availableFilters = kotlin.collections.EmptyList.INSTANCE;
    }

    /** The radar settings the user chose last (kept in AppPrefs), as an idle radar state. */
    public static SessionState.IdleState savedSettings() {
        app.drive.common.AppPrefs prefs = app.drive.common.AppPrefs.INSTANCE;
        return new SessionState.IdleState(prefs.getScannerWalkTime(), prefs.getScannerAwaitTime(), prefs.isScannerAutoBookingEnabled());
    }

    // Static accessors for the inner listeners and the default-argument variant of switchState.
    public static final void access$openFilters(ScannerView view) {
        view.openFilters();
    }

    /**
     * Kotlin default-argument bridge: bit 2 of mask means cancelTransition was left out, so a mask
     * of 2 forces false and a mask of 0 keeps the given value.
     */
    public static void switchState$default(ScannerView view, VisibilityTracker screenState, boolean cancelTransition, int mask) {
        view.switchState(screenState, (mask & 2) != 0 ? false : cancelTransition);
    }

    public static final void access$applyFilters(ScannerView view, List filters) {
        view.applyFilters(filters);
    }

    @Override
    public void onStart() {
        // The tracker is started first because showScanCenter and onScanStarted do nothing unless
        // currentState.started is true; a null scanResult redraws nothing.
        currentState.start();
        SessionState scanner = scanResult;
        if (scanner instanceof SessionState.WorkingState) {
            showScanCenter((SessionState.WorkingState) scanner);
        } else if (scanner instanceof SessionState.IdleState) {
            onScanStarted((SessionState.IdleState) scanner);
        }
    }

    @Override
    public void onStop() {
        // The scan is undone before the tracker stops. Scanning state and area are cleared, the
        // scan point view leaves the overlay holder and drops its icon, and the map gets move and
        // zoom back and loses its padding and camera listener.
        ScanAreaController controller = scanController;
        controller.scanning = false;
        controller.scanArea = null;
        controller.attached = false;
        controller.attached = false;
        controller.clearScan();
        ScanPointView scanOverlay = controller.scanOverlay;
        scanOverlay.overlayHolder.removeView(scanOverlay);
        scanOverlay.removeView(scanOverlay.icon);
        controller.map.setMoveEnabled(true);
        controller.map.setZoomEnabled(true);
        controller.map.resetPadding();
        controller.map.removeListener(controller.cameraListener);
        currentState.stop();
    }

    @Override
    public void onOffsetChanged(int offset, float transitionRatio) {
        // Only one branch runs, checked in this order; while filters are visible, the setup panel
        // still follows the offset underneath them.
        if (ViewUtilsKt.isViewVisible(scanPanel)) {
            scanPanel.animateTransition(offset, transitionRatio);
        } else if (ViewUtilsKt.isViewVisible(previewPanel)) {
            previewPanel.updateStopButtonPosition(offset);
        } else if (ViewUtilsKt.isViewVisible(filtersPanel)) {
            filtersPanel.updateButtonTranslation(offset, transitionRatio);
            scanPanel.animateTransition(offset, transitionRatio);
        }

        // Fade the scan point icon out once the panel moves past its shift offset.
        ScanPointView handle = sheetHandle;
        int top = handle.bottomInset;
        // The range works out to (height - top) / 2, because the added and subtracted top cancel.
        // With a height of 400 and top of 100 it is 150, so an offset of 175 gives a ratio of 0.5
        // before it goes to f1.a.a.a.a.a with bounds 0 and 1. If 0.5 comes back, the alpha is (1 -
        // 0.5) * 255, truncated to 127.
        int range = (handle.getHeight() - top) / 2 + top - top;
        if (offset <= top) {
            handle.icon.setImageAlpha(255);
        } else {
            float fraction = f1.a.a.a.a.a((float) (offset - top) / range, 0.0F, 1.0F);
            handle.icon.setImageAlpha((int) ((1.0F - fraction) * 255));
        }
    }

    @Override
    public void measureContent(int width, int height) {
        // The first visible panel, in the order setup, filters, working, is measured at the exact
        // width and height. The working panel gets the shift offset as its height, and if no panel
        // is visible nothing is measured.
        if (ViewUtilsKt.isViewVisible(scanPanel)) {
            measureChild(ViewUtilsKt.exactSpec(width),
                    ViewUtilsKt.exactSpec(height), scanPanel);
        } else if (ViewUtilsKt.isViewVisible(filtersPanel)) {
            measureChild(ViewUtilsKt.exactSpec(width),
                    ViewUtilsKt.exactSpec(height), filtersPanel);
        } else if (ViewUtilsKt.isViewVisible(previewPanel)) {
            measureChild(ViewUtilsKt.exactSpec(width),
                    ViewUtilsKt.exactSpec(getShiftOffset()),
                    previewPanel);
        }

    }

    public final void measureChild(int widthSpec, int heightSpec, View child) {
        child.measure(widthSpec, heightSpec);
        // The child keeps its current left and top, and this view takes the same specs as its own
        // measured size.
        ViewUtilsKt.setOrigin(child, child.getLeft(), child.getTop());
        setMeasuredDimension(widthSpec, heightSpec);
    }

    @Override
    public boolean onBackPressed() {
        // On the filters panel, back returns to the setup panel with cancelTransition true and
        // consumes the press. On the setup panel the press is passed to that panel; otherwise it
        // is not handled.
        if (ViewUtilsKt.isViewVisible(filtersPanel)) {
            androidx.transition.TransitionManager.beginDelayedTransition(this, null);
            switchState(scanState, true);
            return true;
        } else {
            return ViewUtilsKt.isViewVisible(scanPanel) ? scanPanel.onBackPressed() :
                    false;
        }
    }

    /** Entering the radar: VisibilityTracker.show() calls its view's hide() (as WelleDexView and FiltersSheet follow). */
    @Override
    public void hide() {
        // The zone drawings of the map give way to the radar's area while the panel is shown.
        map.mapController.setDrawersVisible(false);
        currentState.show();
        // The current style is saved before switching to Radar, so leaving (show) can restore it.
        mapStyle = map.getMapStyle();
        map.setMapStyle(MapStyle.Radar);
        // The manager stays paused for as long as scanner mode is shown; show() resumes it.
        map.getManager().setPaused(true);
        SessionState scanner = scanResult;
        // A stored IdleState is replaced by the settings saved in AppPrefs, while a WorkingState
        // is shown as received.
        if (scanner instanceof SessionState.IdleState) {
            scanner = savedSettings();
        }

        TimeSource timeSource = timeProvider;
        // Nothing is drawn until updateScanner has supplied both a state and a time source.
        if (scanner != null && timeSource != null) {
            showScanner(scanner, timeSource);
        }

    }

    /** Leaving the radar: VisibilityTracker.hide() calls its view's show(). */
    @Override
    public void show() {
        // Leaving from filters falls back to the scan state without cancelling. The filters
        // tracker is then hidden too, and map changes made on entry are undone in reverse order.
        if (Intrinsics.areEqual(currentState, filtersState)) {
            switchState$default(this, scanState, false, 2);
        }

        if (Intrinsics.areEqual(currentState, scanState)) {
            filtersState.hide();
        }

        currentState.hide();
        map.getManager().setPaused(false);
        map.setMapStyle(mapStyle);
        map.mapController.setDrawersVisible(true);
    }

    public final void updateScanner(SessionState scanner, TimeSource timeProvider) {
        if (scanner == null) {
            Intrinsics.checkNotNullParameter(null, "scanner");
            throw null;
        }
        if (timeProvider == null) {
            Intrinsics.checkNotNullParameter(null, "timeProvider");
            throw null;
        }
        // The view redraws only while the current tracker is active and the new state differs by
        // equals. Both values are stored in every case, so a later hide() can draw them.
        if (currentState.active
                && !Intrinsics.areEqual(scanResult, scanner)) {
            showScanner(scanner, timeProvider);
        }

        scanResult = scanner;
        this.timeProvider = timeProvider;
    }

    public final void showScanner(SessionState scanner, TimeSource timeProvider) {
        // The very first state appears without an animated transition, because scanResult is still
        // null.
        if (scanResult != null) {
            androidx.transition.TransitionManager.beginDelayedTransition(this, null);
        }

        if (scanner instanceof SessionState.WorkingState) {
            switchState(previewState, false);
            SessionState.WorkingState scanResult = (SessionState.WorkingState) scanner;
            previewPanel.bindScanner(scanResult, timeProvider);
            showScanCenter(scanResult);
        } else if (scanner instanceof SessionState.IdleState) {
            // While the filters tracker is started, an idle update refreshes the setup panel
            // without moving the screen away from the filters.
            if (!filtersState.started) {
                switchState(scanState, false);
            }

            SessionState.IdleState scanResult1 = (SessionState.IdleState) scanner;
            scanPanel.bindSettings(scanResult1);
            onScanStarted(scanResult1);
        }

        // Other SessionState kinds change no panel but are still stored.
        this.scanResult = scanner;
    }

    public final void switchState(VisibilityTracker<?> screenState, boolean cancelTransition) {
        // Switching to the current tracker does nothing. With cancelTransition the old tracker is
        // stopped; otherwise it is hidden, and leaving the setup panel while filters are active
        // also hides the filters tracker with an animated transition. The new tracker then becomes
        // current and starts.
        if (!Intrinsics.areEqual(currentState, screenState)) {
            if (cancelTransition) {
                currentState.stop();
            } else {
                if (Intrinsics.areEqual(currentState, scanState)) {
                    VisibilityTracker<ScannerFiltersView> filters = filtersState;
                    if (filters.active) {
                        filters.hide();
                        androidx.transition.TransitionManager.beginDelayedTransition(this);
                    }
                }

                currentState.hide();
            }

            currentState = screenState;
            currentState.start();
        }

    }

    public final void setScannerSetupListener(ScannerSetupListener value) {
        // The listener is also given to the setup panel, and ScannerStartCallback reads it back
        // through the getter.
        scanPanel.setScannerSetupListener(value);
        scannerSetupListener = value;
    }

    public final ScannerSetupListener getScannerSetupListener() {
        return scannerSetupListener;
    }

    public final ScanAreaHost getScannerCancellationListener() {
        return scannerCancellationListener;
    }

    public final void setScannerCancellationListener(ScanAreaHost value) {
        // Also handed to the working panel.
        previewPanel.setScannerCancellationListener(value);
        scannerCancellationListener = value;
    }

    public final void onScanStarted(SessionState.IdleState scanResult) {
        if (currentState.started) {
            ScanAreaController controller = scanController;
            long walkTime = scanResult.walkTimeSeconds;
            // Used for an idle state: the controller is attached, the map may move, and the scan
            // starts from the map's current target with the given walk time.
            controller.attached = true;
            controller.map.setMoveEnabled(true);
            controller.startScan(d.i.a.b.e.r.f.c(controller.map.getTarget()), walkTime);
        }
    }

    public final void showScanCenter(SessionState.WorkingState scanResult) {
        if (currentState.started) {
            ScanAreaController controller = scanController;
            GeoPoint center = scanResult.center;
            long walkTime = scanResult.walkTimeSeconds;
            if (center == null) {
                Intrinsics.checkNotNullParameter(null, "center");
                throw null;
            }
            // Used for a working state: the controller is detached and map movement is turned off,
            // so the scan stays on the session's fixed center; a null center throws.
            controller.attached = false;
            controller.map.setMoveEnabled(false);
            controller.startScan(center, walkTime);
        }
    }

    public final void setAvailableFilters(List<Filter> value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        }
        // The working and filters panels both receive the list before this view stores it.
        previewPanel.setAvailableFilters(value);
        filtersPanel.setAvailableFilters(value);
        availableFilters = value;
    }

    public final void applyFilters(List<Filter> filters) {
        androidx.transition.TransitionManager.beginDelayedTransition(this, null);
        // Unlike leaving through show(), this returns with cancelTransition true, so the filters
        // tracker is stopped rather than hidden; the filters reach the setup panel only after the
        // switch.
        switchState(scanState, true);
        scanPanel.setScannerFilters(filters);
    }

    public final void openFilters() {
        androidx.transition.TransitionManager.beginDelayedTransition(this, null);
        // The setup tracker is stopped, not hidden, when the filters panel opens.
        switchState(filtersState, true);
    }

    public List<Filter> availableFilters;

    public final List<Filter> getAvailableFilters() {
        return availableFilters;
    }

    // ---- used by the map screen's preview container and side menu ----

    /**
     * The radar state of a session: working while its user's scanner runs (started and not
     * finished), otherwise idle with the radar settings the user saved.
     */
    public static SessionState stateOf(com.yandex.mobile.drive.model.entity.Session session) {
        com.yandex.mobile.drive.model.entity.Session.User user = session.user;
        com.yandex.mobile.drive.model.entity.Session.ScannerDto scanner = user != null ? user.getScanner() : null;
        // No user, no scanner, no start time, or a finished flag of TRUE each lead to the saved
        // idle settings; a null finished flag counts as not finished.
        if (scanner == null || scanner.getStart() == null || Boolean.TRUE.equals(scanner.getFinished())) {
            return savedSettings();
        }
        String position = scanner.getPosition();
        Long deadline = scanner.getDeadlineSeconds();
        Long walk = scanner.getDuration();
        // The position, when present, goes with " " to d.i.a.b.e.r.f.e, and the start and deadline
        // go through d.i.a.b.e.r.f.a. A missing duration becomes 0, and the auto-booking flag
        // comes from AppPrefs rather than the session.
        return new SessionState.WorkingState(position != null ? d.i.a.b.e.r.f.e(position, " ") : null,
                d.i.a.b.e.r.f.a(scanner.getStart().longValue()), deadline != null ? d.i.a.b.e.r.f.a(deadline.longValue()) : null, walk != null ? walk : 0L,
                app.drive.common.AppPrefs.INSTANCE.isScannerAutoBookingEnabled(), scanner.getFilters());
    }
}
