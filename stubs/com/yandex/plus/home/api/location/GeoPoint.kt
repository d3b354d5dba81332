// Stand-in for the Plus Home SDK's missing GeoPoint: a location the host gives the SDK (for the bank widget).
package com.yandex.plus.home.api.location

data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float = 0f, // points read from JSON carry no accuracy
)
