package analytics

import com.yandex.metrica.YandexMetrica

/**
 * The newer version's analytics entry: named events with their attributes go to metrica, as the app's
 * AnalyticsReporter sends its own.
 */
object Analytics {

    fun reportEvent(name: String, attributes: Map<String, Any>) {
        YandexMetrica.reportEvent(name, attributes)
    }
}
