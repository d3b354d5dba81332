/*
 * A base layout that stacks a MapKit map view, a locator button, a sliding header scroll view and
 * an overlay layer, and passes lifecycle and tap events between them. setupViews adds the children
 * and wires the map, scroll and locator callbacks through weak references to the panel and to the
 * listener, which is cast to MapPresenter. onStart and onStop work as a pair. onStart starts
 * MapKit, gives the map's manager a worker thread and handler, and binds the locator presenter.
 * onStop unbinds the presenter, stops MapKit and the view, and quits that thread. measureAndPlace
 * stretches the map, scroll and overlay to the full size and pins the locator to the bottom-right
 * corner.
 */
package app.map.panel

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.View
import app.Dimens
import app.cards.MapScreen
import app.location.LocationBroadcaster
import app.main.MapPresenter
import app.map.locator.CompassButton
import app.map.locator.LayoutSizes
import app.map.locator.LocatorPresenter
import app.overlay.LoaderOverlayView
import app.ui.util.exactSpec
import app.ui.util.hide
import app.ui.util.setOrigin
import app.ui.util.tapDelayed
import app.ui.util.unspecifiedSpec
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import com.yandex.mobile.drive.model.entity.Session
import java.lang.ref.WeakReference

abstract class MapPanel<T : MapScreen>(
        context: Context,
        private val locationProvider: LocationBroadcaster,
        protected val listener: PanelListener,
        viewProvider: PanelViewProvider,
        val map: T
) : NestedScrollLayout(context), ScrollController {

    interface PanelViewProvider
    interface PanelListener

    open val overlayLayout = MeasuringLayout(context).also { it.elevation = Dimens.dpToPx(7) }

    open var session: Session? = null
    private val scrollView = HeaderSlideView(context).also { it.elevation = Dimens.dpToPx(6) }
    final override fun getScroll(): HeaderSlideView = scrollView

    private val mapView: MapView = map.viewForMap

    /**
     * If the cast fails, it throws ClassCastException, so the panel cannot be constructed with any
     * other provider.
     */
    init {
        // The provider must be a DefaultCallbacks
        viewProvider as DefaultCallbacks
    }

    val buildInfoView: View? = null
    /**
     * Starts fully transparent, so it stays invisible until something raises its alpha.
     */
    val locatorView: CompassButton = CompassButton(context).also { view -> view.alpha = 0f }
    private val mapController = LocatorPresenter(map, locationProvider, MapPanelLocatorPreferences(this))
    private var loadingIndicator: LoaderOverlayView? = null
    private var locked = false

    fun setLock(lock: Boolean) {
        locked = lock
    }

    open fun onTranslationChanged(translation: Float) {}

    /**
     * While locked, every touch is reported as consumed and never reaches the map, scroll or
     * locator.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (locked) true else super.dispatchTouchEvent(ev)
    }

    override fun isOpen() = false

    override fun measureAndPlace(width: Int, height: Int) {
        overlayLayout.measure(exactSpec(width), exactSpec(height))
        overlayLayout.setOrigin(0, 0)
        mapView.measure(exactSpec(width), exactSpec(height))
        mapView.setOrigin(0, 0)
        scroll.measure(exactSpec(width), exactSpec(height))
        scroll.setOrigin(0, 0)
        locatorView.measure(unspecifiedSpec, unspecifiedSpec)
        // For example, with a 1080x1920 panel, padding P and a 100x100 locator, the origin is
        // (980-P, 1820-P), so the locator's far edges sit P from the bottom-right corner.
        locatorView.setOrigin(width - LayoutSizes.ROUTE_PADDING_PX - locatorView.getMeasuredWidth(),
                height - LayoutSizes.ROUTE_PADDING_PX - locatorView.getMeasuredHeight())
    }

    override fun addOnOpenListener(action: () -> Unit) {
        // When the scroll is expanded, the action is handed to close and runs after closing;
        // otherwise it runs at once.
        if (scroll.isExpanded()) scroll.close(action) else action()
    }

    override fun addOnCloseListener(onDone: () -> Unit) {

    }

    open fun animateLocator(animate: Boolean) {
        val startTranslation = locatorView.translationY
        // With a preview shown and previewHeight 300, the locator moves from its current
        // translation, say 0, to -300. At an animated value of 0.5 it sits at -150, and the top
        // fade alpha is interpolated the same way.
        val endTranslation = if (scroll.view?.withPreview == true) -scroll.previewHeight else 0

        val startAlpha = scroll.topFadeAlpha
        val endAlpha = if (scroll.view?.topFadeVisible == true) 1f else 0f

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val v = (startTranslation.toFloat() + (endTranslation - startTranslation) * (it.animatedValue as Float)).toFloat()
                locatorView.translationY = v
                onTranslationChanged(v)
                scroll.topFadeAlpha = startAlpha + (endAlpha - startAlpha) * (it.animatedValue as Float)
            }
            duration = 250
            start()
        }

        // This runs right after the animation starts, not when it ends.
        mapController.updateLocator()
    }

    open fun addExtraViews() {}
    open fun onStart() {
        MapKitFactory.getInstance()?.onStart()
        with(map.manager) {
            // The thread and handler are created only when absent, so a second onStart without
            // onStop reuses them.
            if (handlerThread == null) {
                handlerThread = HandlerThread("worker").also { it.start() }
            }
            if (handler == null) {
                // Inside with, this is map.manager, so the manager handles the messages posted to
                // the worker looper.
                handler = Handler(handlerThread!!.looper, this)
            }
        }

        mapView.onStart()
        map.refreshParameters()
        // The map reports its status: the areas (drop info) load, and with them the map's ready state.
        map.onStatusChanged(true, null)

        // The presenter is bound only after the map view has started.
        mapController.bind(locatorView)
    }

    open fun onStop() {
        // A screen replacing the stack stops a map that was stopped when a screen was pushed over it.
        if (mapController.view != null) mapController.unbind()
        MapKitFactory.getInstance()?.onStop()
        mapView.onStop()
        with(map.manager) {
            // The thread is quit and both references are cleared, so the next onStart builds a
            // fresh thread and handler.
            handlerThread?.let {
                it.quit()
                handlerThread = null
            }
            handler?.let {
                handler = null
            }
        }
    }

    open fun onSlide() {}

    open fun onScrollClosed() {}

    open fun onScrollOpened() {}

    /**
     * Returns true only when an expanded scroll was actually closed.
     */
    open fun closeScroll(): Boolean {
        return if (scroll.isExpanded()) {
            scroll.close()
            true
        } else false
    }

    fun onLowMemory() {
        this.mapView.onMemoryWarning()
    }

    fun hideLocator() {
        locatorView.animateVisible(false)
    }

    /**
     * The add order sets the drawing order, with the map at the bottom and the overlay on top.
     * Elevation 6 on the scroll and 7 on the overlay also lifts them above the earlier children.
     */
    fun setupViews() {
        addView(mapView)
        addView(locatorView)
        addExtraViews()
        addView(scroll)
        addView(overlayLayout)
        buildInfoView?.let {
            addView(it)
        }

        // The lambdas stored on the map, scroll and locator hold only weak references, so they do
        // not keep the panel or listener alive.
        val weakListener = WeakReference(listener)
        val weakPanel = WeakReference(this)

        map.setOnCarTapped { car ->
            weakListener.get()?.let { (it as MapPresenter<*>).showCarCard(car, null) }
        }
        map.setOnClusterTapped { cluster ->
            weakPanel.get()?.let { it.scroll.close() }
        }

        scroll.onShowUI = { flag -> weakPanel.get()?.animateLocator(flag) }

        scroll.onOpened = {
            weakListener.get()?.let { (it as MapPresenter<*>).currentScreen.onPanelOpened() }
            weakPanel.get()?.onScrollOpened()
        }
        scroll.onClosed = {
            weakListener.get()?.let { (it as MapPresenter<*>).currentScreen.onPanelClosed() }
            weakPanel.get()?.onScrollClosed()
        }
        scroll.onSlide = { _, _ ->
            weakPanel.get()?.onSlide()
        }

        // The current screen gets the first chance to handle the tap and is given
        // moveToUserLocation to call. If it returns false, or the panel is gone, the camera moves
        // directly.
        locatorView.tapDelayed {
            weakPanel.get()?.let {
                it.listener?.let { l ->
                    if (!((l as MapPresenter<*>).currentScreen.handleLocatorTap { moveToUserLocation() })) {
                        moveToUserLocation()
                    }
                } ?: run {
                    moveToUserLocation()
                }
            } ?: run {
                moveToUserLocation()
            }

        }
    }

    /** Moves the camera to the user's mark (the last fix handed to the map); with none yet, the camera stays. */
    private fun moveToUserLocation() {
        map.moveToUserLocation {}
    }

    /**
     * true attaches at most one indicator, so repeated calls do nothing. false hides the indicator
     * and drops it so a later true can attach a new one.
     */
    fun setLoading(value: Boolean) {
        if (value && loadingIndicator == null) {
            loadingIndicator = LoaderOverlayView.Companion.attachToNested(overlayLayout)
        } else if (!value) {
            loadingIndicator?.let {
                it.hide()
                loadingIndicator = null
            }

        }
    }

    /** The camera was fitted to the ride (MapFitCallback): the locator checks again whether the user's point is on screen. */
    fun onMapFitted() {
        mapController.updateLocator()
    }

    companion object {
        /** The map view of a panel, for the locator that checks whether the user's point is on screen. */
        @JvmStatic
        fun mapViewOf(panel: MapPanel<*>): MapView = panel.mapView
    }
}
