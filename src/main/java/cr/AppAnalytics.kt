package cr

import analytics.Analytics
import android.location.Location
import com.yandex.metrica.YandexMetrica

/** The launcher's analytics: the route the app opened on, and the device's location for the events that follow. */
object AppAnalytics {

    fun report(route: String) {
        Analytics.reportEvent("app_open", mapOf("route" to route))
    }

    fun updateLocation(location: Location) {
        YandexMetrica.setLocation(location)
    }
}
