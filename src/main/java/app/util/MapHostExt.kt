package app.util

import app.address.picker.OfferMapPresenter
import app.address.picker.OfferSheetView
import app.cards.MapScreen
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon

// Map helpers of the address picker that need the map screen: moving the camera to a point
// and showing an offer's finish area on the map that hosts the sheet.

fun MapScreen.moveTo(point: Point?, zoom: Float?) {
    if (point != null) moveTo(point, zoom, true, null)
}

/** Shows the finish polygon (null removes it); a tap on it runs onTap. */
fun OfferSheetView.MapHost.showArea(polygon: Polygon?, onTap: (() -> Boolean)? = null) {
    (this as? OfferMapPresenter)?.mapView?.setPolygonTapHandler(polygon, onTap)
}
