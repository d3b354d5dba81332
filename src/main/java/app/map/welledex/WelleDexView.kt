/*
 * Shows car areas loaded by WelleDexLoader as selectable vehicle types and draws the selected area
 * on the map. onStart attaches an area tooltip to the overlay, hooks map area changes and starts
 * the load, and onStop undoes these steps. Selections go through updateParkings, which draws the
 * area at once when resumed is set and otherwise keeps it in selectedParking until dismiss. show
 * and hide swap the map's style, paused state and camera position. map is lateinit and must be
 * assigned before any lifecycle call or switch change.
 */
package app.map.welledex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.api.WelleDexLoader
import app.car.preview.Dismissible
import app.cards.MapScreen
import app.welledex.model.CarAreaInfo
import app.location.ui.LifecycleView
import app.map.panel.CommonLayout
import app.map.panel.MeasuringLayout
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.view.map.MapView
import com.yandex.mobile.drive.view.scanner.SwitchSettingsView

@SuppressLint("ViewConstructor")
class WelleDexView(context: Context, val overlay: MeasuringLayout) : FrameLayout(context),
    LifecycleView, Dismissible {
    private val popupView = AreaTooltipView(context)
    private val vehicleTypes: RecyclerView
    private val markersSwitch: SwitchSettingsView
    private val adapter = VehicleTypeAdapter()

    lateinit var map: MapView

    private var parkings: List<CarAreaInfo> = listOf()
    private var selectedId: String? = null
    private var mapStyle: MapScreen.MapStyle? = null
    private var resumed = false
    private var selectedParking: CarAreaInfo? = null
    var minimalVisibleHeight: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_car_areas, this, true)
        vehicleTypes = findViewById<RecyclerView>(R.id.vehicleTypes)!!
        markersSwitch = findViewById<SwitchSettingsView>(R.id.markers)!!
        vehicleTypes.adapter = adapter

        // A tap on a different type stores its areaId and reruns updateParkings on the cached list
        // to refresh the highlight and the map; tapping the selected type again does nothing.
        adapter.onClick.add {
            if (selectedId != it.areaId) {
                selectedId = it.areaId
                updateParkings(parkings)
            }
        }
        // The map is written and refreshed only when its tooltip visibility differs from the
        // switch, so the setChecked call in onStart causes no redundant update.
        markersSwitch.onCheckedListener = { isChecked, _ ->
            if (map.parking.tooltipsVisible != isChecked) {
                map.parking.tooltipsVisible = isChecked
                map.parking.updateSelection()
            }
        }
    }

    /**
     * An existing selection is kept, and the first item becomes the default. An empty list leaves
     * selectedId null. If selectedId is not in the new data, no item is highlighted and no area is
     * drawn. The parent must be a CommonLayout (the cast throws otherwise), and it is measured
     * again at its current size because the list content has changed.
     */
    private fun updateParkings(data: List<CarAreaInfo>) {
        parkings = data
        selectedId = selectedId ?: data.firstOrNull()?.id
        adapter.setItems(data.map {
            VehicleTypeItem(
                it.id,
                it.title,
                it.icon,
                it.id == selectedId
            )
        })
        (parent as CommonLayout).let { it.measureLayout(it.measuredWidth, it.measuredHeight) }
        val selected = data.find { it.id == selectedId }
        if (selected != null) {
            if (resumed) {
                selectedParking = null
                selectParking(selected)
            } else {
                selectedParking = selected
            }
        }
    }

    private fun selectParking(selected: CarAreaInfo) {
        map.parking.showAreas(selected)
    }

    override fun show() {
        map.manager.setPaused(false)
        map.mapStyle = mapStyle ?: MapScreen.MapStyle.Default
        map.restoreCameraPosition()
    }

    /**
     * The original style is saved only on the first hide. The bottom padding reserves
     * minimalVisibleHeight. The camera zooms to 9.5 at its current target, and clearing resumed
     * defers area drawing until dismiss.
     */
    override fun hide() {
        map.saveCameraPosition()
        map.manager.setPaused(true)
        mapStyle = mapStyle ?: map.mapStyle
        map.mapStyle = MapScreen.MapStyle.Parking
        val padding = Dimens.mapPadding
        map.setPadding(padding, padding, padding, minimalVisibleHeight + padding)

        val cameraPos = map.map.cameraPosition
        map.moveTo(cameraPos.target, 9.5f, true) {}
        map.onStatusChanged(false, null)
        resumed = false
    }

    /**
     * Marks the panel as resumed and draws a deferred area once, then clears it.
     */
    override fun dismiss() {
        resumed = true
        selectedParking?.also {
            map.parking.showAreas(it)
        }
        selectedParking = null
    }

    /**
     * pendingShow stops the tooltip from being added to the overlay twice. Clearing
     * selectedParking drops a stale deferred area before the fresh load result goes through
     * updateParkings.
     */
    override fun onStart() {
        markersSwitch.setChecked(map.parking.tooltipsVisible)
        if (!popupView.pendingShow) {
            popupView.pendingShow = true
            overlay.addView(popupView, popupView.tooltipLayoutParams)
        }
        map.parking.onAreaChanged = AreaTooltipUpdater(this)
        selectedParking = null
        WelleDexLoader.loadWelleDex(false) {
            updateParkings(it)
        }
    }

    /**
     * This is the reverse of onStart; removing the tooltip assumes it still has a parent while
     * pendingShow is set.
     */
    override fun onStop() {
        if (popupView.pendingShow) {
            popupView.pendingShow = false
            (popupView.parent as ViewGroup).removeView(popupView)
        }
        map.parking.setOnAreaChanged(EmptyTooltipCallback.INSTANCE)
        popupView.hide()
        map.parking.clearLayers()
    }

    companion object {
        /** The area tooltip the panel shows over the map (AreaTooltipUpdater fills it). */
        @JvmStatic
        fun getTooltipView(view: WelleDexView): AreaTooltipView = view.popupView
    }
}
