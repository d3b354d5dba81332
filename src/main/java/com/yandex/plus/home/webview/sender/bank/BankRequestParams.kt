/*
 * Builds the geo request parameters from the current location, and uses the fallback location when
 * there is no current one.
 */
package com.yandex.plus.home.webview.sender.bank

import com.yandex.plus.home.api.location.GeoPoint
import geolocation.GeoLocationSource
import com.google.gson.annotations.SerializedName

internal data class BankRequestParams(
    @SerializedName("geo") val geolocationParams: GeolocationParams
) {

    companion object {

        /**
         * Returns null when both lookups give null, so callers get no params at all rather than
         * empty coordinates.
         */
        fun fromGeoLocation(geoLocation: GeoLocationSource) = (geoLocation.currentLocation()
            ?: geoLocation.fallbackLocation())?.let { geoPoint: GeoPoint ->
            BankRequestParams(
                geolocationParams = GeolocationParams(
                    location = Location(geoPoint)
                )
            )
        }
    }
}
