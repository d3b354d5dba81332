/*
 * Shows a finished trip as a map of its route with a bill, violations and fines panel switched by
 * tabs. The constructor inflates the layout, puts the given map layout into the map host and wires
 * the toolbar, tab and fines-list callbacks through a weak reference. On its first start, onStart
 * draws the track: violating segments are red and tappable, the others are blue, and fines with
 * coordinates get markers. It also collects the route bounds. Those bounds and the
 * violation-to-polyline map are read later by the tab callback and by taps in the violations list.
 */
package app.trip.list

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ScreenActivity
import app.cards.MapScreen
import app.welledex.model.RouteSegments
import app.welledex.model.CarAreaShape.Violation
import app.cars.map.BoundingBoxAccumulator
import app.internet.ClickDebouncer
import app.keys.SearchService
import app.resources2.StringRes
import app.resources2.TripDetails
import app.resources2.ViewIds
import app.screens.doc.BaseScreen
import app.trips.ui.violations.SpeedViolationImage
import app.ui.fine.FineDialog
import app.ui.fine.FineMarkerImage
import app.ui.util.hide
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mobile.drive.trips.dao.Fine
import com.yandex.mobile.drive.trips.ui.Tabs
import com.yandex.mobile.drive.trips.ui.bill.BillInfo
import com.yandex.mobile.drive.trips.ui.fines.FinesList
import com.yandex.mobile.drive.trips.ui.violations.Violations
import com.yandex.mobile.drive.view.Toolbar
import com.yandex.mobile.drive.R
import d.i.a.b.e.r.f
import java.lang.ref.WeakReference
import app.Dimens

/**
 * mapLayout is a layout resource whose root view must be a MapScreen, because init casts the
 * host's first child to it.
 */
class TripDetailsView(
    activity: ScreenActivity,
    mapLayout: Int,
    private val tripDetails: TripDetails,
    private val track: RouteSegments
) : BaseScreen(activity) {
    private val inflater = LayoutInflater.from(activity.applicationContext)
    /**
     * Inflated with attachToRoot false; getView hands it to BaseScreen's caller for attaching.
     */
    private val view = inflater.inflate(R.layout.activity_order_details, activity.container, false)
    private val context = view.context
    @JvmField internal val mapView: MapScreen
    private val billAdapter = SearchService()
    /**
     * Stays null until the first onStart, so switching to tab 0 before then does not move the
     * camera.
     */
    @JvmField internal var bounds: BoundingBox? = null
    /**
     * Keeps stop/start cycles from adding duplicate placemarks and polylines to the user layer.
     */
    private var needsSetup = true
    /**
     * Filled only in onStart and keyed by Violation equality, so when two segments carry equal
     * violations the later polyline replaces the earlier one.
     */
    private val polylines = mutableMapOf<Violation, Polyline>()
    /**
     * Only the red violation polylines get this listener. A tap zooms to that segment and selects
     * tab 1. Returning true consumes the tap.
     */
    private val polylineTapListener: MapObjectTapListener = object : MapObjectTapListener {
        override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
            // The cast holds because the listener is attached only to objects returned by
            // addPolyline.
            val polyline = (mapObject as PolylineMapObject).geometry
            mapView.moveToBox(f.a(polyline), true) {}
            view.findViewById<Tabs>(ViewIds.tabs)!!.selectTab(1, true)
            return true
        }
    }
    /**
     * The dialog now on screen. A new fine click replaces it, and a back press clears it.
     */
    var fineDialog: FineDialog? = null

    init {
        val container = view.findViewById<FrameLayout>(ViewIds.mapHost)!!
        inflater.inflate(mapLayout, container)
        // The cast fails if the map layout's root is not a MapScreen.
        mapView = container.getChildAt(0) as MapScreen

        // Callbacks hold the screen only weakly
        val weakThis = WeakReference(this)
        view.findViewById<Toolbar>(ViewIds.tool)!!.isClickable = false
        view.findViewById<Toolbar>(ViewIds.tool)!!.isFocusable = false
        // Pops the screen through the weakly held reference, so a stale click after the screen is
        // gone does nothing.
        view.findViewById<Toolbar>(ViewIds.tool)!!.setNavigationOnClickListener(ClickDebouncer {
            weakThis.get()?.activity?.popScreen(true)
        })

        view.findViewById<BillInfo>(ViewIds.order)!!.setTripItem(tripDetails)
        // Position 0 shows the bill, 1 the violations and 2 the fines. Any other position changes
        // nothing.
        view.findViewById<Tabs>(ViewIds.tabs)!!.onChangedSelection = fun(position: Int) {
            val self = weakThis.get() ?: return
            when (position) {
                0 -> {
                    self.view.findViewById<BillInfo>(ViewIds.order)!!.visibility = View.VISIBLE
                    self.view.findViewById<Violations>(ViewIds.viols)!!.visibility = View.GONE
                    self.view.findViewById<FinesList>(ViewIds.finesList)!!.visibility = View.GONE
                    // Returning to the bill tab refits the camera to the whole track, but only
                    // once onStart has computed bounds.
                    self.bounds?.let { self.mapView.moveToBox(it, true) {} }
                }
                1 -> {
                    self.view.findViewById<BillInfo>(ViewIds.order)!!.visibility = View.GONE
                    self.view.findViewById<Violations>(ViewIds.viols)!!.visibility = View.VISIBLE
                    self.view.findViewById<FinesList>(ViewIds.finesList)!!.visibility = View.GONE
                }
                2 -> {
                    self.view.findViewById<BillInfo>(ViewIds.order)!!.visibility = View.GONE
                    self.view.findViewById<Violations>(ViewIds.viols)!!.visibility = View.GONE
                    self.view.findViewById<FinesList>(ViewIds.finesList)!!.visibility = View.VISIBLE
                }
            }
        }

        // Equal padding on all sides leaves a margin around later camera fits.
        val mp = Dimens.dp60Float
        mapView.setPadding(mp, mp, mp, mp)
        view.findViewById<FinesList>(ViewIds.finesList)!!.getFinesAdapter().onCoordinatesClick = fun(lat: Double, lng: Double) {
            val self = weakThis.get() ?: return
            // Centres on the fine's coordinates at zoom 15 with animation.
            self.mapView.moveTo(Point(lat, lng), 15f, true) {}
        }
        view.findViewById<FinesList>(ViewIds.finesList)!!.getFinesAdapter().onFineClick = fun(fine: Fine) {
            // Hides any earlier dialog first, so at most one fine dialog is shown.
            weakThis.get()?.fineDialog?.hide()

            val screenActivity = weakThis.get()?.activity ?: return
            // The click actions receive the weak reference rather than the screen itself.
            val dialog = FineDialog(screenActivity, fine, ClearSelectionAction(FineClickAction(weakThis), fine))
            weakThis.get()?.fineDialog = dialog
            dialog.showIn(screenActivity.container)
        }
    }

    override fun getView(): View = view

    /**
     * Returns true only when a fine dialog was open and is now closed. Otherwise it returns false
     * so the caller handles back.
     */
    override fun onBackPressed(): Boolean {
        var flag = false
        if (fineDialog != null) {
            fineDialog?.hide()
            fineDialog = null
            flag = true
        }
        return flag
    }

    override fun onStart() {
        // MapKit is started before the map view, and onStop keeps the same order.
        MapKitFactory.getInstance()?.onStart()
        mapView.onStart()
        // The map content is built only on the first start
        if (!needsSetup) {
            return
        }
        needsSetup = false
        val start = tripDetails.startPoint
        val end = tripDetails.finishPoint

        // Jumps to the start point without animation. The null argument leaves the zoom unset.
        mapView.moveTo(f.b(start), null, false) {}
        view.findViewById<BillInfo>(ViewIds.order)!!.bindStartPoint(billAdapter, start)
        mapView.findMapObject(f.b(end))
        view.findViewById<BillInfo>(ViewIds.order)!!.bindEndPoint(billAdapter, end)

        // Violations are collected in segment order and fill the violations list.
        val violations = mutableListOf<Violation>()
        track.segments.forEach {
            val violation = it.violation
            if (violation != null) {
                violations.add(violation)
            }
        }

        // With no fines and no violations the tabs and divider are hidden. Otherwise each tab
        // field is shown or hidden by itself. For example, one fine and no violations hides the
        // violations field and labels the fines field with single_fine.
        if (tripDetails.fines.isEmpty() && violations.isEmpty()) {
            view.findViewById<Tabs>(ViewIds.tabs)!!.visibility = View.GONE
            view.findViewById<View>(ViewIds.line)!!.visibility = View.GONE
        } else {
            view.findViewById<Tabs>(ViewIds.tabs)!!.visibility = View.VISIBLE
            view.findViewById<View>(ViewIds.line)!!.visibility = View.VISIBLE
            view.findViewById<Violations>(ViewIds.viols)!!.setViolations(violations)
            if (violations.isEmpty()) {
                view.findViewById<Tabs>(ViewIds.tabs)!!.getViolationsField().visibility = View.GONE
            } else view.findViewById<Tabs>(ViewIds.tabs)!!.getViolationsField().visibility = View.VISIBLE

            val fines = tripDetails.fines
            if (fines.isEmpty()) {
                view.findViewById<Tabs>(ViewIds.tabs)!!.getFinesField().visibility = View.GONE
            } else {
                view.findViewById<Tabs>(ViewIds.tabs)!!.getFinesField().visibility = View.VISIBLE
                view.findViewById<Tabs>(ViewIds.tabs)!!.getFinesField().setText(
                    if (fines.size == 1) StringRes.single_fine
                    else StringRes.many_fines
                )
                val finesAdapter = view.findViewById<FinesList>(ViewIds.finesList)!!.getFinesAdapter()
                // The adapter gets its own copy of the list before the refresh.
                finesAdapter.fines = ArrayList(fines)
                finesAdapter.notifyDataSetChanged()
                fines.forEach { fine ->
                    val lat = fine.lat
                    val lng = fine.lng
                    // A fine that lacks either coordinate still appears in the list but gets no
                    // map marker.
                    if (lat != null && lng != null) {
                        val placemark = mapView.userLayer.addPlacemark(
                            Point(lat, lng),
                            FineMarkerImage()
                        )
                        // The placemark's z-index is raised to 13.
                        placemark.zIndex = 13f
                    }
                }
            }
        }

        val blue = f.b(context, R.color.blue)
        val red = f.b(context, R.color.red)
        // Every segment widens the bounds, whether or not it has a violation.
        val boundingBoxBuilder = BoundingBoxAccumulator()
        track.segments.forEach {
            val polyline = Polyline(it.points)
            boundingBoxBuilder.include(polyline)
            val violation = it.violation
            if (violation != null) {
                // Records the polyline so taps in the violations list can zoom to it.
                polylines[violation] = polyline
                val imageProvider = SpeedViolationImage(context, violation)
                val violationCenter = f.b(violation.center)
                mapView.userLayer.addPlacemark(violationCenter, imageProvider)
                val polylinePlacemark = mapView.userLayer.addPolyline(polyline)
                polylinePlacemark.strokeWidth = 2f
                polylinePlacemark.setStrokeColor(red)
                polylinePlacemark.addTapListener(polylineTapListener)
            } else {
                val polylinePlacemark = mapView.userLayer.addPolyline(polyline)
                polylinePlacemark.strokeWidth = 2f
                polylinePlacemark.setStrokeColor(blue)
            }
        }

        // The bounds are read only after all segments are included. The camera move is posted to
        // the view's message queue so it runs after code already queued there.
        bounds = boundingBoxBuilder.boundingBox
        view.post(CameraMoveTask(this, end))

        val weakThis = WeakReference(this)
        val violationsAdapter = view.findViewById<Violations>(ViewIds.viols)!!.violationsAdapter
        violationsAdapter.viewBinder = billAdapter
        // A tap on a violation with no recorded polyline, or after the screen is gone, is ignored.
        violationsAdapter.onTap = fun(v: Violation) {
            val polyline = polylines[v] ?: return
            val self = weakThis.get() ?: return
            self.mapView.moveToBox(f.a(polyline), true) {}
        }
    }

    /**
     * Stops MapKit and then the map view, in the same order as onStart.
     */
    override fun onStop() {
        MapKitFactory.getInstance()?.onStop()
        mapView.onStop()
    }

}
