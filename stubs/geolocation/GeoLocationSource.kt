// Stand-in for the Plus Home SDK's missing location source the host provides: the current location
// if known, else a fallback one.
package geolocation

import com.yandex.plus.home.api.location.GeoPoint

interface GeoLocationSource {
    fun currentLocation(): GeoPoint?
    fun fallbackLocation(): GeoPoint?
}
