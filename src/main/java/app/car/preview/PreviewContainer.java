/*
 * Hosts the sheet contents of the map screen: six child panels (menu, scanner, filters, map
 * overlay, car preview and cluster suggestion), of which one is current at a time. Layout and most
 * sheet properties are forwarded to the current panel, while colors, radii, scroll duration and
 * several visibility flags are always read from the car preview. The show methods route into
 * switchTo, which fades the old panel out and then swaps the current panel and its
 * VisibilityTracker. Session, car, offers, filters and listeners set here are pushed down to the
 * panels that use them, and onStart/onStop must follow the host's lifecycle.
 */
package app.car.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.accounts.LocalTimeSource;
import app.accounts.ServerTimeSource;
import app.welledex.model.Filter;
import app.welledex.model.SessionState;
import app.demomode.DemoModeScreenController;
import app.location.LocationBroadcaster;
import app.location.ui.LifecycleView;
import app.location.ui.Validatable;
import app.location.ui.VisibilityTracker;
import app.map.panel.DrivingMapLayout;
import app.map.panel.ViewStyle;
import app.scanner.overlay.ScanAreaHost;
import app.scanner.overlay.ScannerSetupListener;
import app.scanner.overlay.ScannerView;
import app.ui.filter.FilterSelectionListener;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.feedmenu.FeedMenuModel;

import java.util.List;
import java.util.Set;

@SuppressLint("ViewConstructor")
public final class PreviewContainer extends ViewStyle {

    /**
     * The map layout the container lives in; its map, overlay layout and scroll are shared with
     * the scanner, filter and overlay panels.
     */
    public final DrivingMapLayout root;
    public final CarPreviewView carView;
    public final SideMenuView menuView;
    public final ScannerView scannerView;
    public final FiltersSheet filterPanel;
    public final MapPreviewView overlayView;
    public final ClusterShortcutView suggestionView;
    /**
     * The panel that is measured and asked for sheet properties; it starts as the menu and changes
     * only in switchTo's swap step and in reset.
     */
    public ViewStyle currentView;
    /**
     * Fans one filter selection out to the outside listener and to the menu; it is kept as a field
     * so the filter panel can be wired to it.
     */
    public final FilterSelectionListener filtersListener;
    /**
     * Follows the current panel. It is replaced by a fresh tracker on every swap and reset, and
     * the old one is hidden first.
     */
    public VisibilityTracker<?> viewSwitcher;
    /**
     * True between startScanning and stopScanning; a swap made while it is set runs one extra step
     * with the new tracker.
     */
    public boolean scanning;
    public Session session;
    public Car car;
    /**
     * Starts empty, and the setter rejects null, so getAvailableFilters never returns null.
     */
    public List<Filter> availableFilters = (List) EmptyList.INSTANCE;
    public CarPreviewView.CarPreviewListener carPreviewListener;

    public PreviewContainer(final LocationBroadcaster locationProvider,
                            DrivingMapLayout root,
                            DemoModeScreenController demoModeHandler,
                            FeedMenuModel menuItemsProvider,
                            final FilterSelectionListener activeFiltersListener,
                            final ScannerSetupListener scannerSetupListener,
                            final ScanAreaHost scannerCancellationListener,
                            final ClusterShortcutView.Listener noCarsSuggestionPreviewListener) {
        // The container takes the root's context, so every child panel below is built with that
        // same context.
        super(root.getContext(), null);

        // Every argument is required; a null one fails here with its parameter name, before any
        // child is created.
        if (locationProvider == null) {
            Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        }
        if (root == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        if (demoModeHandler == null) {
            Intrinsics.checkNotNullParameter(null, "demoModeHandler");
            throw null;
        }
        if (menuItemsProvider == null) {
            Intrinsics.checkNotNullParameter(null, "menuItemsProvider");
            throw null;
        }
        if (activeFiltersListener == null) {
            Intrinsics.checkNotNullParameter(null, "activeFiltersListener");
            throw null;
        }
        if (scannerSetupListener == null) {
            Intrinsics.checkNotNullParameter(null, "scannerSetupListener");
            throw null;
        }
        if (scannerCancellationListener == null) {
            Intrinsics.checkNotNullParameter(null, "scannerCancellationListener");
            throw null;
        }
        if (noCarsSuggestionPreviewListener == null) {
            Intrinsics.checkNotNullParameter(null, "noCarsSuggestionPreviewListener");
            throw null;
        }

        this.root = root;

        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        CarPreviewView car = new CarPreviewView(context, locationProvider, demoModeHandler);
        // Children start invisible. Unlike GONE, they still keep their place in layout.
        car.setVisibility(View.INVISIBLE);
        this.carView = car;

        Context context1 = getContext();
        Intrinsics.checkNotNullParameter(context1, "context");
        SideMenuView menu = new SideMenuView(context1, menuItemsProvider, demoModeHandler);
        menu.setVisibility(View.INVISIBLE);
        this.menuView = menu;

        this.filtersListener = new FilterSelectionListener() {
            @Override
            public void onFiltersSelected(Set<Filter> set) {
                if (set == null) {
                    Intrinsics.checkNotNullParameter(null, "filters");
                    throw null;
                }
                // The outside listener is told before the menu, and both receive the same set.
                activeFiltersListener.onFiltersSelected(set);
                PreviewContainer.this.menuView.onFiltersSelected(set);
            }
        };

        Context context2 = getContext();
        Intrinsics.checkNotNullParameter(context2, "context");
        // The scanner shares the root's map, overlay layout and scroll, plus the root itself; its
        // setup and cancellation events go straight to the given listeners.
        ScannerView scannerView = new ScannerView(context2, root.getMap(), root.getOverlayLayout(),
                root.getScroll(), root);
        scannerView.setVisibility(View.INVISIBLE);
        scannerView.setScannerSetupListener(scannerSetupListener);
        scannerView.setScannerCancellationListener(scannerCancellationListener);
        this.scannerView = scannerView;

        Context context3 = getContext();
        Intrinsics.checkNotNullParameter(context3, "context");
        FiltersSheet panel = new FiltersSheet(context3, root.getMap());
        panel.setVisibility(View.INVISIBLE);
        // Selections made in the filter panel go through filtersListener, so the menu is updated
        // along with the outside listener.
        panel.getFilterView().setActiveFiltersListener(this.filtersListener);
        this.filterPanel = panel;

        Context context4 = getContext();
        Intrinsics.checkNotNullParameter(context4, "context");
        MapPreviewView overlay = new MapPreviewView(context4, root.getMap(),
                root.getOverlayLayout());
        overlay.setVisibility(View.INVISIBLE);
        this.overlayView = overlay;

        ClusterShortcutView suggestion = new ClusterShortcutView(locationProvider, root);
        suggestion.setVisibility(View.INVISIBLE);
        suggestion.setListener(noCarsSuggestionPreviewListener);
        this.suggestionView = suggestion;

        // Child order sets drawing order: the menu is drawn first (lowest) and the suggestion
        // panel last (on top). The menu also becomes the first current panel.
        addView(currentView = menuView);
        addView(scannerView);
        addView(panel);
        addView(overlayView);
        addView(carView);
        addView(suggestionView);
        // Nothing in the constructor starts this first tracker; onStart does.
        this.viewSwitcher = new VisibilityTracker<>(menuView, null);
        // In demo mode the scanner gets saved settings timed by the local clock; a real session
        // later supplies state and server time through setSession.
        if (demoModeHandler.enabled) {
            scannerView.updateScanner(ScannerView.savedSettings(), new LocalTimeSource());
        }
    }

    // ViewStyles
    
    @Override
    public void onOffsetChanged(int animatedPixelsOffset, float offsetPercentage) {
        // Only the current panel follows the sheet's offset; hidden panels get no offset updates.
        currentView.onOffsetChanged(animatedPixelsOffset, offsetPercentage);
    }

    @Override
    public void measureContent(int width, int height) {
        // Only the current panel is measured; it is pinned to the top-left, and its size becomes
        // the container's. For example, a current panel measured at 1080 by 640 makes the
        // container 1080 by 640, whatever size the other panels had.
        currentView.measureContent(width, height);
        ViewUtilsKt.setOrigin(currentView, 0, 0);
        setMeasuredDimension(currentView.getMeasuredWidth(),
                currentView.getMeasuredHeight());
    }

    // View transitions

    public final <T extends ViewStyle & LifecycleView> void switchTo(T newView,
                                                                     Function0<Unit> onDone) {
        // Switching to the view already current skips the fade: it is made visible and onDone
        // runs at once.
        if (Intrinsics.areEqual(currentView, newView)) {
            currentView.setVisibility(View.VISIBLE);
            onDone.invoke();
            return;
        }
        ViewGroup old = currentView;
        // Runs after the old view has faded out: makes the new view current and restarts tracking
        final class SwapAction extends Lambda<Unit> implements Function0<Unit> {
            SwapAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // The outgoing panel's tracker is hidden before its replacement is created and
                // started.
                viewSwitcher.hide();
                ViewStyle view = currentView = newView;
                // The container is measured again for its new content (a view never shown before is
                // unmeasured): the sheet's next open lays it out.
                requestLayout();
                viewSwitcher = new VisibilityTracker<>(newView, null);
                viewSwitcher.start();
                if (scanning) {
                    d.i.a.b.e.r.f.a(viewSwitcher);
                }
                // onDone runs last, after the new panel is current and its tracker has started.
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
        SwapAction swapAction = new SwapAction();
        // The old panel fades to alpha 0 over the car preview's scroll animation duration. An
        // AlphaUpdateListener bound to the new panel receives each frame, and SwapAction runs only
        // when the fade ends.
        old.animate().alpha(0f).setDuration(getScrollAnimationDurationMillis()).setUpdateListener(new AlphaUpdateListener(newView)).withEndAction(new InvokeRunnable(swapAction)).start();
    }

    /**
     * Each show method rejects a null callback, then defers to switchTo with its own panel. onDone
     * runs after the fade, or at once if that panel is already current.
     */
    public final void showMapOverlay(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }
        switchTo(overlayView, onDone);
    }

    public final void showCarPreview(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }
        switchTo(carView, onDone);
    }

    public final void showScanner(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }
        switchTo(scannerView, onDone);
    }

    public final void showFilters(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }
        switchTo(filterPanel, onDone);
    }

    public final void showMenu(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        switchTo(menuView, onDone);
    }

    public final void showSuggestions(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }
        switchTo(suggestionView, onDone);
    }

    /**
     * Returns the current panel's onBackPressed result when that panel is Validatable; any other
     * panel yields false.
     */
    public final boolean isReady() {
        ViewStyle current = currentView;
        Validatable validatable = current instanceof Validatable ? (Validatable) current : null;
        if (validatable != null) {
            return validatable.onBackPressed();
        }
        return false;
    }

    /**
     * The sheet's layout flags, header and preview heights and shift offset follow whichever panel
     * is current.
     */
    @Override
    public boolean getAdjustToVisibleOffset() {
        return currentView.getAdjustToVisibleOffset();
    }

    @Override
    public boolean getAnchorEnabled() {
        return currentView.getAnchorEnabled();
    }

    /**
     * The back color always comes from the car preview, whichever panel is current; the same holds
     * for every getter here that reads carView.
     */
    @Override
    public int getBackColor() {
        return carView.getBackColor();
    }

    @Override
    public Float getBackgroundRadius() {
        return carView.getBackgroundRadius();
    }

    @Override
    public boolean getClipToTopOnOpenEnabled() {
        return currentView.getClipToTopOnOpenEnabled();
    }

    @Override
    public boolean getCloseScrollOnTouchEvent() {
        return currentView.getCloseScrollOnTouchEvent();
    }

    @Override
    public boolean getCornersRadiusNeverChanges() {
        return currentView.getCornersRadiusNeverChanges();
    }

    @Override
    public Integer getHeaderHeight() {
        return currentView.getHeaderHeight();
    }

    @Override
    public boolean getHeadersNeverTinted() {
        return currentView.getHeadersNeverTinted();
    }

    @Override
    public Integer getLineHeight() {
        return carView.getLineHeight();
    }

    @Override
    public boolean getLocatorVisible() {
        return carView.getLocatorVisible();
    }

    @Override
    public boolean getMainControlVisible() {
        return carView.getMainControlVisible();
    }

    @Override
    public int getPreviewHeight() {
        return currentView.getPreviewHeight();
    }

    /**
     * This duration also times the cross-fade in switchTo.
     */
    @Override
    public long getScrollAnimationDurationMillis() {
        return carView.getScrollAnimationDurationMillis();
    }

    @Override
    public Float getShadowRadius() {
        return carView.getShadowRadius();
    }

    @Override
    public int getShiftOffset() {
        return currentView.getShiftOffset();
    }

    @Override
    public boolean getTopFadeVisible() {
        return carView.getTopFadeVisible();
    }

    @Override
    public boolean getWithPreview() {
        return currentView.getWithPreview();
    }

    // Main facade

    public final DrivingMapLayout getRoot() {
        return root;
    }

    /**
     * The car preview tracks its visible items only while it is the current panel; otherwise the
     * call does nothing.
     */
    public final void refreshCarPreview() {
        if (Intrinsics.areEqual(currentView, carView)) {
            carView.trackMaxVisibleIndex();
        }
    }

    /**
     * Loading is started or stopped on the car preview directly, whether or not it is the current
     * panel.
     */
    public final void expandCarPreview() {
        carView.startLoading();
    }

    public final void collapseCarPreview() {
        carView.stopLoading();
    }

    /**
     * These calls must follow the host's lifecycle; only the tracker in effect at that moment is
     * started or stopped.
     */
    public final void onStart() {
        viewSwitcher.start();
    }

    public final void onStop() {
        viewSwitcher.stop();
    }

    /**
     * Clears the flag and hides the tracker, but only when a panel other than the menu is current.
     */
    public final void stopScanning() {
        scanning = false;
        if (!Intrinsics.areEqual(currentView, menuView)) {
            viewSwitcher.hide();
        }
    }

    /**
     * Acts once per scanning period: a second call before stopScanning changes nothing. It starts
     * the tracker and dismisses the tracked view if that view is Dismissible.
     */
    public final void startScanning() {
        if (!scanning) {
            scanning = true;
            VisibilityTracker<?> tracker = viewSwitcher;
            tracker.start();
            View current = tracker.view;
            Dismissible dismissible = current instanceof Dismissible ? (Dismissible) current : null;
            if (dismissible != null) {
                dismissible.dismiss();
            }
        }
    }

    public final Session getSession() {
        return session;
    }

    /**
     * A null session clears the stored session and the car preview's. Only a non-null one also
     * updates the scanner (with state derived from the session and server time) and the menu.
     */
    public final void setSession(Session bouncerSession) {
        session = bouncerSession;
        carView.setSession(bouncerSession);
        if (bouncerSession != null) {
            SessionState sessionState = ScannerView.stateOf(bouncerSession);
            scannerView.updateScanner(sessionState, new ServerTimeSource(bouncerSession));
            menuView.bindSession(bouncerSession);
        }
    }

    public final Car getCar() {
        return car;
    }

    public final void setCar(Car car) {
        this.car = car;
        carView.setCar(car);
    }

    public final void setOffers(Offer.List offers) {
        carView.setOffers(offers);
    }

    public final List<Filter> getAvailableFilters() {
        return availableFilters;
    }

    /**
     * A null list is rejected; the list is stored and given to both the scanner and the filter
     * panel's view.
     */
    public final void setAvailableFilters(List<Filter> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }
        this.availableFilters = list;
        scannerView.setAvailableFilters(list);
        filterPanel.getFilterView().setFilters(list);
    }

    public final CarPreviewView.CarPreviewListener getCarPreviewListener() {
        return carPreviewListener;
    }

    /**
     * Stored here and also handed to the car preview, so a later listener set replaces the one the
     * preview uses.
     */
    public final void setCarPreviewListener(CarPreviewView.CarPreviewListener carPreviewListener) {
        this.carPreviewListener = carPreviewListener;
        carView.setListener(carPreviewListener);
    }

    // Called by BaseCarMapPresenter.startOver.
    /** Back to the content the container starts with, the menu, at once: startOver then sizes the sheet for it. */
    public final void reset() {
        // Unlike switchTo, nothing fades. The old tracker is hidden, and the menu's alpha is
        // restored to 1 in case an earlier switch faded it out. A new tracker on the menu is then
        // started straight away.
        viewSwitcher.hide();
        menuView.setAlpha(1f);
        currentView = menuView;
        requestLayout();
        viewSwitcher = new VisibilityTracker<>(menuView, null);
        viewSwitcher.start();
    }
}

