/*
 * A full-screen sheet over the map that stacks a scrim, a back arrow, an address search panel, an
 * offer detail panel and a fade overlay, all driven by one progress value from 0 to 1 that is kept
 * equal to scrollY divided by the measured height. showOffer draws the offer's zones through the
 * ZoneOverlay and opens the sheet by animating progress to 1. Choosing an address or point leads
 * to showPointForCar, which requests an offer and shows its finish polygon on the map. Search and
 * offer requests go through cancelAction, and each one cancels the pending one first.
 * closeAnimated animates progress back to 0, clears every overlay drawer and restores the map
 * presenter; SheetState makes opening start only from Closed and closing only from Opened.
 */
package app.address.picker

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.transition.AutoTransition
import androidx.transition.ChangeScroll
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.Dimens
import app.ScreenActivity
import app.api.ApiConfig
import app.api.UserOptionsLoader
import app.welledex.model.AreaStyle
import app.welledex.model.CarAreaItem
import app.welledex.model.CurrentCarAreaInfo
import app.welledex.model.DiscountAreaFactory
import app.welledex.model.GeoPoint
import app.welledex.model.PointLabel
import app.keys.LinkOpener
import app.keys.SearchService
import app.main.ActiveRideListener
import app.main.MapPresenter
import app.map.panel.NestedScrollLayout
import app.offer.order.ClearStateAction
import app.offer.order.OfferSwitchManager
import app.drive.fueling.OfferCallback
import app.ui.util.TransitionEndListener
import app.ui.util.exactSpec
import app.ui.util.hideKeyboard
import app.ui.util.isViewVisible
import app.ui.util.measureWrap
import app.ui.util.onClick
import app.ui.util.setCenter
import app.ui.util.setOrigin
import app.ui.util.setVisible
import app.util.animatorOf
import app.ui.util.childrenOf
import app.ui.util.colorOf
import app.ui.util.isTouchInside
import app.util.moveTo
import app.ui.util.onUpdate
import app.util.showArea
import app.util.toGeoPoint
import app.util.toPoint
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.model.entity.Address
import com.yandex.mobile.drive.model.entity.Offer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The view is only built in code, because fixLayerManager has no default value, so the lint rule
 * for inflatable view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class OfferSheetView(
    context: Context, attrs: AttributeSet? = null,
    mapHost: MapHost? = null,
    private val fixLayerManager: ZoneOverlay
) :
    NestedScrollLayout(context, attrs), OfferDetailView.OfferListener {
    // fields
    private var selectedOffer: Offer? = null
    /**
     * Set by showOffers and showZones; for an intercity offer, showOffer compares it with the
     * offer id and redraws from the cached offers instead of fetching again.
     */
    private var offerId: String? = null
    private var offers: List<CarAreaItem>? = null
    /**
     * Compared with the offer's car id in showOffer so the same car reuses the cached zones
     * instead of calling getDropInfo again.
     */
    private var carId: String? = null
    private var zones: CurrentCarAreaInfo? = null
    private var currentOffer: Offer? = null
    /**
     * 0 means fully closed and 1 fully open; for example, 0.5 on a measured height of 1000 matches
     * scrollY 500.
     */
    private var progress: Float = 0f
    private val searchManager: SearchService = SearchService()
    /**
     * Held weakly so the sheet does not keep the map host reachable; every use goes through get()
     * and does nothing when it returns null.
     */
    private val mapHostRef: WeakReference<MapHost?>
    /**
     * Cancel hook for the latest search or offer request; it is invoked before a new request
     * starts and by cancelPending.
     */
    private var cancelAction: CancelHolder? = null
    /**
     * Scrim tint whose alpha is scaled by progress in applyProgress.
     */
    private val highlightColor: Int = Color.parseColor("#8BA2FE")

    /**
     * Measured at twice the height from the top, so it covers both the map area and the panel area
     * that scrolls in below it.
     */
    private val scrim: View = View(context)
    /**
     * Dims everything under it. It starts transparent, and fadeBackground moves it between 0 and
     * 0.5.
     */
    private val fadeView: View = View(context).apply {
        setBackgroundColor(colorOf(context, R.color.fade))
        alpha = 0f
    }
    /**
     * Only changed through applyState, which also tells the search panel whether the sheet is
     * open.
     */
    private var state = SheetState.Closed
    /**
     * Last value passed to setVisibleAnimated, so that repeated calls with the same value do
     * nothing.
     */
    private var visible: Boolean = true

    /**
     * Hidden until setControlsVisible runs. Its click action is reassigned by each flow, to close
     * in showOffer and showTargetPoint and to focusCar in collapseIfOpen.
     */
    private val arrowLayout =
        FrameLayout(context).apply {
            setBackgroundResource(R.drawable.bg_arrow_back)
            foreground = context.getDrawable(R.drawable.fg_arrow_back)
            setVisible(false)
        }
    // Skipping the search returns to the bottom panel, where the point is picked on the map.
    private val searchPanel = AddressSearchView(
        context,
        null,
        searchManager,
        { setControlsVisible(true) },
        AddressSelectedHandler(this), 0).apply { setVisible(false) }
    /**
     * Gets this view as its OfferListener, so the overridden callbacks below are called from the
     * detail panel.
     */
    private val bottomPanel = OfferDetailView(context, null, this)

    /**
     * The order of addView sets the drawing order: the scrim is drawn first and fadeView last,
     * over all the other views.
     */
    init {
        addView(scrim)
        addView(arrowLayout)
        addView(searchPanel)
        addView(bottomPanel)
        addView(fadeView)
        this.mapHostRef = WeakReference(mapHost)
    }

    /**
     * Updates only the progress, not the scroll. At 0.5 or above the scrim becomes clickable.
     * Alpha is progress times 255, so 0.4 gives 102.
     */
    private fun applyProgress(progress: Float) {
        this.progress = progress
        scrim.isClickable = this.progress >= 0.5f
        scrim.setBackgroundColor(
            ColorUtils.setAlphaComponent(highlightColor, (progress * 255).toInt())
        )
    }

    /**
     * Clamps first, so 1.3 becomes 1 and scrollY becomes the full measured height; the setScrollY
     * override then applies the same progress again.
     */
    fun setProgressValue(progress: Float) {
        applyProgress(progress.coerceIn(0f, 1f))
        scrollY = (measuredHeight * this.progress).toInt()
    }

    /**
     * Notifies the search panel only on a real change; setOpened receives true for both Opened and
     * InTransition.
     */
    private fun applyState(newState: SheetState) {
        if (state != newState) {
            state = newState
            searchPanel.setOpened(isOpen())
        }
    }

    // first real fix-point offer, or the first child of a pack offer builder
    fun pickOffer(offers: List<Offer>): Offer? {
        // The first offer that matches either rule wins. A pack builder with no children returns
        // null at once and stops the scan.
        for (offer in offers) {
            if (offer.isFixPoint && offer.isFake != true) return offer
            if (offer.isPackOfferBuilder) return offer.child.firstOrNull()
        }
        return null
    }

    /**
     * The panels sit one full height below the top, so at scrollY 0 they are off screen and at
     * progress 1 they fill the view. The arrow is centered 54dp from the left and 70dp below the
     * top of the panels, so it scrolls in with them.
     */
    override fun layoutPanels(width: Int, height: Int) {
        scrim.measure(exactSpec(width), exactSpec(height * 2))
        scrim.setOrigin(0, 0)

        arrowLayout.measureWrap()
        arrowLayout.setCenter(
            Dimens.dpToPx(54).toInt(),
            height + Dimens.dpToPx(70).toInt()
        )

        searchPanel.measure(exactSpec(width), exactSpec(height))
        searchPanel.setOrigin(0, height)

        // white panel
        bottomPanel.measure(exactSpec(width), exactSpec(height))
        bottomPanel.setOrigin(0, height)

        fadeView.measure(exactSpec(width), exactSpec(height * 2))
        fadeView.setOrigin(0, 0)
    }

    /**
     * An address with coordinates is shown directly. Otherwise the detail panel is reset and the
     * address URI, if there is one, is resolved through search: the first result's geo is shown,
     * or loading stops when there is no result.
     */
    override fun onAddressSelected(address: Address) {
        address.toGeoPoint()?.apply {
            showPoint(PointLabel(address.description?.source, this))
        } ?: kotlin.run {
            val url = address.uri
            if (bottomPanel.hideShortcuts())
                // Hiding the shortcuts changes the panel content, so the panels are measured
                // again.
                layoutPanels(measuredWidth, measuredHeight)
            resetToPoint()
            if (url != null) {
                bottomPanel.showLoading()
                cancelAction?.cancelBlock?.invoke()
                val session = searchManager.searchManager.resolveURI(
                    url,
                    searchManager.searchOptions,
                    SearchService.SearchResponseListener { results ->
                        results.firstOrNull()?.geo?.let { showPoint(it) }
                            ?: bottomPanel.hideLoading()
                    })
                // Stores the search session's cancel so that the next request can abort this
                // resolve.
                cancelAction = CancelHolder(session::cancel)
            }
        }
    }

    /**
     * Cancels pending work, puts the point and offer on the detail panel, animates the layout
     * change and shows the offer's finish polygon. The camera moves only when animate is true.
     * Clears the map's point-tap handler and returns to the detail panel.
     */
    fun resetToPoint(point: PointLabel? = null, offer: Offer? = null, animate: Boolean = true) {
        cancelAction?.cancelBlock?.invoke()
        bottomPanel.hideLoading()
        searchPanel.hideKeyboard()
        bottomPanel.showOffer(point, offer)
        val transition = AutoTransition().addTransition(ChangeScroll())
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
        transition.setDuration(350L)
        transition.addListener(TransitionEndListener { bottomPanel.requestLayout() })
        // Animates layout and scroll changes inside this view together over 350ms; when it ends,
        // the detail panel is laid out again.
        TransitionManager.go(Scene(this), transition)
        mapHostRef.get()?.showArea(offer?.finishPolygon)
        if (animate) {
            (mapHostRef.get() as OfferMapPresenter?)
                ?.moveCameraToPolygon(offer?.finishPolygon, offer?.finishPoint)
        }
        (mapHostRef.get() as OfferMapPresenter?)?.run {
            mapView.setPointTapHandler(null, null)
        }
        setControlsVisible(true)
    }

    /**
     * Intercity offers load car areas by offer id, or reuse the cached offers when the id matches
     * offerId. Other offers draw discount areas and then forbidden zones by car id. The sheet then
     * opens if it is closed.
     */
    fun showOffer(offer: Offer, address: PointLabel?) {
        currentOffer = offer
        searchPanel.setOffer(offer)
        setControlsVisible(true)
        if (offer.isIntercity) {
            offer.id?.let {
                if (offerId != it) {
                    // The callback goes through a weak reference, so a response that arrives after
                    // this view is gone does nothing.
                    val ref: WeakReference<OfferSheetView> = WeakReference(this)
                    ApiConfig.getCarAreaItems(it) { areas: List<CarAreaItem> ->
                        ref.get()?.showOffers(areas, it)
                    }
                } else showOffers(offers, it)
            }
        } else {
            val discounts = DiscountAreaFactory.createDiscountAreas(offer)
            // Clears the fix layer when the offer has no discount areas.
            if (discounts.isEmpty()) fixLayerManager.clear()
            else discounts.forEach { discount ->
                fixLayerManager.addPolygon(
                    discount.borders,
                    discount.style
                )
                fixLayerManager.addLabel(
                    discount.hintPoint.toPoint(),
                    discount.discountInfo,
                    discount.hintStyle
                )
            }
            offer.car?.id?.let {
                // An offer without an id is sent to getDropInfo as an empty string.
                val id: String = offer.id ?: ""
                if (carId != it) {
                    val ref: WeakReference<OfferSheetView> = WeakReference(this)
                    ApiConfig.getDropInfo(it, id) { info: CurrentCarAreaInfo ->
                        ref.get()?.showZones(it, info, id)
                    }
                } else showZones(it, zones, id)
            }
        }
        arrowLayout.onClick { close() }
        // Animates only from Closed; when the state is Opened or InTransition, zones and panels
        // are still updated but the sheet does not animate. The duration scales with the remaining
        // distance, so progress 0.4 gives 210ms.
        if (state == SheetState.Closed) {
            applyState(SheetState.InTransition)
            val duration = ((1 - progress) * 350).toLong()
            // animate the progress
            val catAnimator = ValueAnimator.ofFloat(progress, 1f).setDuration(duration)
            catAnimator.onUpdate(ProgressHandler(this))
            // When the animation ends, the given address is shown; with no address, shortcuts
            // appear and the view focuses on the car without animation.
            catAnimator.addListener(EndAnimationListener {
                applyState(SheetState.Opened)
                address?.run(this@OfferSheetView::showPoint)
                    ?: kotlin.run {
                        if (bottomPanel.showShortcuts())
                            layoutPanels(measuredWidth, measuredHeight)
                        focusCar(false)
                    }
            }
            )
            catAnimator.interpolator = LinearInterpolator()
            catAnimator.start()
        }
    }

    /**
     * Switches to the search panel with the point's label already in the query, or an empty query
     * when there is no point. It also hides the detail panel.
     */
    override fun onPointSelected(point: PointLabel?) {
        val addressDescription = point?.label ?: ""
        cancelAction?.cancelBlock?.invoke()
        searchPanel.setQuery(addressDescription)
        searchPanel.focusAndShowKeyboard()
        val transition = AutoTransition().addTransition(ChangeScroll())
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
        transition.setDuration(350L)
        transition.addListener(TransitionEndListener { searchPanel.requestLayout() })
        TransitionManager.go(Scene(this), transition)
        setControlsVisible(false)
    }

    /**
     * Forwards the offer only when the presenter's current screen implements OfferCallback;
     * otherwise nothing happens.
     */
    override fun onOfferAccepted(point: PointLabel, offer: Offer) {
        (mapHostRef.get() as OfferMapPresenter?)?.run {
            ((listener as MapPresenter<*>).currentScreen() as? OfferCallback)?.onOfferSelected(offer)
        }
    }

    /**
     * Removes the shortcuts, resets the panel to this point and then requests an offer for it,
     * with camera animation.
     */
    fun showPoint(point: PointLabel) {
        if (bottomPanel.hideShortcuts())
            layoutPanels(measuredWidth, measuredHeight)
        resetToPoint(point)
        showPointForCar(point, null, true)
    }

    /**
     * Requests an offer for the current offer's car to point c. A critical error shows a dialog
     * and closes the sheet. Any other error recenters the map, resets the map objects, restores
     * the discount polygons and shows the error. On success, pickOffer chooses what to show.
     */
    fun showPointForCar(c: PointLabel, routeCtx: String?, animate: Boolean = true) {
        bottomPanel.showLoading()
        cancelAction?.cancelBlock?.invoke()
        val job = ApiConfig.createOffer(
            currentOffer?.car?.id,
            c,
            routeCtx,
            currentOffer?.constructorId
        ) {
            bottomPanel.hideLoading()
            it?.error?.apply {
                if (isCritical()) {
                    ScreenActivity.holder.current?.alertDialog
                        ?.showError(this, R.string.cant_get_order, R.string.default_error_title) {}
                    closeAnimated()
                } else {
                    if (animate) (mapHostRef.get() as OfferMapPresenter?)?.run {
                        mapView.moveTo(c.point?.toPoint(), mapView.getZoom())
                    }
                    (mapHostRef.get() as OfferMapPresenter?)?.resetMapObjects()
                    fixLayerManager.apply {
                        val polygons = discountDrawer.polygons
                        val pointGroups: CopyOnWriteArrayList<List<Point>> = pointGroups
                        // Polygons and pointGroups are paired by index; require throws
                        // IllegalArgumentException when the counts differ.
                        require(polygons.size == pointGroups.size)
                        for (i in polygons.indices) {
                            polygons[i].geometry =
                                Polygon(LinearRing(pointGroups[i]), emptyList())
                        }
                    }
                    bottomPanel.setError(this)
                }
            } ?: kotlin.run {
                // A missing response value counts as an empty list, so pickOffer returns null and
                // only the loading indicator goes away.
                val child: List<Offer> = it?.value?.offers ?: emptyList()

                val offer = pickOffer(child)
                if (offer != null) {
                    val polygon = offer.finishPolygon
                    selectedOffer = offer
                    bottomPanel.showOffer(c, offer)
                    val onTap = {
                        (mapHostRef.get() as OfferMapPresenter?)
                            ?.moveCameraToPolygon(polygon, offer.finishPoint)
                    }
                    // Tapping the area recenters the camera on the polygon, and the handler
                    // returns true.
                    mapHostRef.get()?.showArea(polygon) { onTap(); true }
                    if (offer.isIntercity) fixLayerManager.addLocationMarker(c.point?.toPoint())
                    if (animate) (mapHostRef.get() as OfferMapPresenter?)
                        ?.moveCameraToPolygon(polygon, offer.finishPoint)
                }
            }
        }
        // Stores the offer job's cancel so that any later request aborts this one.
        cancelAction = CancelHolder { job.cancel() }
    }

    /**
     * With null zones, nothing is cached or drawn. Otherwise the ids and zones are cached for
     * reuse by showOffer, and each forbidden finish polygon is drawn with the deny_parking color
     * as both colors and 2f as the third value.
     */
    fun showZones(
        carId: String?,
        zones: CurrentCarAreaInfo?,
        offerId: String?
    ) {
        if (zones != null) {
            this.carId = carId
            this.offerId = offerId
            this.zones = zones
            val color: Int = colorOf(context, R.color.deny_parking)
            val areaStyle =
                AreaStyle(color, color, 2f)
            for (polygon in zones.finishForbidden) {
                fixLayerManager.commonDrawer.addPolygon(polygon.polygon, areaStyle)
            }
        }
    }

    /**
     * Switchable areas are skipped. Non-inverted areas are drawn one by one. Inverted areas are
     * collected and drawn in one addPolylines call, using the first inverted area's style as is
     * plus a copy of it with 0f as the third value.
     */
    fun showOffers(offers: List<CarAreaItem>?, offerId: String?) {
        if (offers != null) {
            offerId.also { this.offerId = it }
            this.offers = offers
            val inverted: MutableList<List<Point>> = mutableListOf()
            var minStyle: AreaStyle? = null
            var maxStyle: AreaStyle? = null
            for (area: CarAreaItem in offers) {
                val coord = area.style
                if (coord.switchable) continue
                val style = coord.style
                if (coord.inverted) {
                    inverted.add(area.coordinates.map { it.toPoint() })

                    if (minStyle == null) minStyle = style
                    if (maxStyle == null) maxStyle = AreaStyle(
                        style.fillColor, style.strokeColor, 0f
                    )
                } else {
                    fixLayerManager.intercityDrawer.addPolygon(area.polygon, style)
                }
            }
            // Both styles are set together, so this check only fails when there is no inverted
            // area.
            if (minStyle != null && maxStyle != null)
                fixLayerManager.intercityDrawer.addPolylines(inverted, maxStyle, minStyle)
        }
    }

    /**
     * Reverse-searches the target and builds a label from the top result, which may be null, with
     * the target coordinates, then requests an offer for it with that result's route context.
     */
    fun showTargetPoint(target: GeoPoint, animate: Boolean) {
        bottomPanel.showLoading()
        cancelAction?.cancelBlock?.invoke()
        val session = searchManager.search(target) {
            val top = it.firstOrNull()
            val label = PointLabel(top?.geo?.label, target)
            bottomPanel.showOffer(label, null)
            arrowLayout.onClick { close() }
            showPointForCar(label, top?.routePointContext, animate)
        }
        cancelAction = CancelHolder(session::cancel)
    }

    /**
     * Any link other than the options' fix link or the offer's intercity link opens externally
     * when some activity can handle it. Those two links, and links nothing can open, show the
     * offer details as a notification instead.
     */
    override fun onLinkClicked(url: String, offer: Offer) {
        if (
            url != UserOptionsLoader.instance.currentOptions()?.fixTellMeWhyLink
            && !(offer.isIntercity && url == offer.localizations?.intercityTellWhy)
        ) {
            val context = LinkOpener.ctx?.get()
            var canOpen = false
            if (context != null) {
                canOpen = try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // With no package set, any installed app can match the intent.
                    intent.setPackage(null)
                    context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
                } catch (e: Throwable) {
                    try {
                        YandexMetrica.reportError(e.message ?: "empty message", e)
                    } catch (ignored: Throwable) {
                    }
                    false
                }
            }
            if (canOpen) {
                LinkOpener.open(url, false)
                return
            }
        }
        (mapHostRef.get() as OfferMapPresenter?)?.run {
            (listener as ActiveRideListener).showNotification(offer.details)
        }
    }

    /**
     * Keeps progress in step with scrolling from any source, including nested scrolling and scene
     * transitions, not only setProgressValue.
     */
    override fun setScrollY(scrollY: Int) {
        super.setScrollY(scrollY)
        applyProgress(scrollY.toFloat() / measuredHeight)
    }

    /**
     * Works only from Opened; in any other state onClose is never called. The duration is progress
     * times 350, so a fully open sheet takes 350ms. When the animation ends, the views are hidden,
     * the state becomes Closed, the map and selected car are restored, the manager is told, and
     * then onClose runs.
     */
    fun closeAnimated(onClose: () -> Unit = {}) {
        if (state == SheetState.Opened) {
            fixLayerManager.clear()
            fixLayerManager.intercityDrawer.clearAll()
            fixLayerManager.commonDrawer.clearAll()
            fixLayerManager.layer.clear()
            applyState(SheetState.InTransition)
            searchPanel.hideKeyboard()
            val duration = (progress * 350).toLong()
            // animate the progress
            val catAnimator = ValueAnimator.ofFloat(progress, 0f).setDuration(duration)
            catAnimator.onUpdate(FloatValueSetter(this))
            catAnimator.addListener(AnimationEndListener {
                arrowLayout.setVisible(false)
                scrim.setVisible(false)
                searchPanel.setVisible(false)
                bottomPanel.setVisible(false)
                fadeView.alpha = 0f
                applyState(SheetState.Closed)
                (mapHostRef.get() as OfferMapPresenter?)?.run {
                    val mapView = this.mapView
                    mapView.setShowCities(true)
                    mapView.resetPadding()
                    resetMapObjects()
                    val selectedCar = mapView.getSelectedCar()
                    if (selectedCar != null) mapView.getOnCarTapped().invoke(selectedCar)
                    this.callback?.let { listener ->
                        (listener as OfferSwitchManager.ManagerBackRef).managerRef
                            .get()
                            ?.run {
                                listenerRef.get()?.onDismiss()
                                isAllowedAction = ClearStateAction(this)
                                (this.root.fixPointController as OfferMapPresenter).callback =
                                    null
                                showOffers()
                            }
                    }
                }
                onClose()
            })
            catAnimator.interpolator = LinearInterpolator()
            catAnimator.start()
        }
    }

    /**
     * Animates the fade overlay to half opacity or to transparent over 250ms.
     */
    fun fadeBackground(visible: Boolean) {
        val animator = animatorOf(fadeView)
        animator.alphaTo(View.ALPHA, if (visible) 0.5f else 0f)
        animator.setDuration(250L)
        animator.start()
    }

    /**
     * Hiding also starts closeAnimated; the alpha animation runs from the current alpha over
     * 250ms.
     */
    fun setVisibleAnimated(value: Boolean) {
        if (visible != value) {
            visible = value
            if (!visible) closeAnimated()
            ValueAnimator.ofFloat(alpha, if (value) 1f else 0f).apply {
                addUpdateListener {
                    alpha = it.animatedValue as Float
                }
                duration = 250
            }.start()
        }
    }

    /**
     * Returning false lets the touch go to the views beneath. A null event also returns false,
     * because the child check falls back to false.
     */
    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // ignore touches while faded out or outside all children
        if (alpha < 0.5f) return false
        return if (
            childrenOf(this).any { e?.isTouchInside(it) ?: false }
        ) super.dispatchTouchEvent(e) else false
    }

    /**
     * Center of the detail panel's target view, computed from its x and y, which are relative to
     * its parent; null while it is not visible.
     */
    val targetPoint: ScreenPoint?
        get() = bottomPanel.targetView
            .takeIf {
                it.isViewVisible()
            }?.run {
                ScreenPoint(
                    x + width / 2,
                    y + height / 2
                )
            }

    /**
     * Height of the white part of the detail panel.
     */
    val visibleRegionHeight
        get() = bottomPanel.whiteHeight

    /**
     * Aborts the pending request and puts the detail panel back to its reset state without closing
     * the sheet.
     */
    fun cancelPending() {
        cancelAction?.cancelBlock?.invoke()
        bottomPanel.hideLoading()
        bottomPanel.resetState()
    }

    /**
     * Resets the panel without a point or offer, then looks up an offer at the current car's
     * position, if the car has one.
     */
    fun focusCar(animate: Boolean) {
        resetToPoint(null, null, animate)
        currentOffer?.car?.point?.run {
            showTargetPoint(toGeoPoint(), animate)
        }
    }

    /**
     * True shows the detail panel; false shows the search panel with the scrim behind it. The
     * arrow is shown in both cases.
     */
    fun setControlsVisible(visible: Boolean) {
        arrowLayout.setVisible(true)
        scrim.setVisible(!visible)
        searchPanel.setVisible(!visible)
        if (visible) searchPanel.hideKeyboard()
        bottomPanel.setVisible(visible)
    }

    /**
     * True only while the sheet is not Closed and the detail panel is visible.
     */
    fun isBottomPanelShown() = isOpen() && bottomPanel.isViewVisible()


    fun close() {
        closeAnimated()
    }

    fun isOpen() = state != SheetState.Closed

    /**
     * Back handling: returns true when it acted. From search it goes back to the detail panel and
     * points the arrow at focusCar; from the detail panel it closes the sheet.
     */
    fun collapseIfOpen(): Boolean {
        if (isOpen()) {
            if (searchPanel.isViewVisible()) {
                setControlsVisible(true)
                arrowLayout.onClick {
                    focusCar(false)
                }
            } else {
                closeAnimated()
            }
            return true
        } else return false
    }

    /**
     * Wraps a cancel lambda so that both search sessions and offer jobs fit in cancelAction.
     */
    class CancelHolder(val cancelBlock: () -> Unit)

    /**
     * InTransition covers the opening and closing animations, and isOpen treats it as open.
     */
    enum class SheetState {
        Closed, Opened, InTransition
    }

    /**
     * Has no members; each use casts the host to OfferMapPresenter.
     */
    interface MapHost
}
