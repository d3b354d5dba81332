/*
 * Serializes a GeoPoint as string latitude, longitude and accuracy under the coordinates_* JSON
 * keys, each value being that field's toString result.
 */
package com.yandex.plus.home.webview.sender.bank

import com.yandex.plus.home.api.location.GeoPoint
import com.google.gson.annotations.SerializedName

internal data class Location(
    @SerializedName("coordinates_lat") val lat: String,
    @SerializedName("coordinates_lon") val lon: String,
    @SerializedName("coordinates_acc") val accuracy: String
) {

    constructor(point: GeoPoint) : this(
        lat = point.latitude.toString(),
        lon = point.longitude.toString(),
        accuracy = point.accuracy.toString(),
    )
}
