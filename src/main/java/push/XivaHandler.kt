package push

import analytics.Analytics
import android.os.Bundle

/**
 * The app's own pushes (sent through the push server, not the metrica campaigns): each arrival is reported, and a
 * shown push's data rides on the intent that its notification opens.
 */
class XivaHandler {

    fun handle(data: Map<String, String>, xivaOnly: Boolean) {
        Analytics.reportEvent(
            "push_received",
            mapOf(
                "xiva_only" to xivaOnly,
                "keys" to data.keys.sorted().joinToString(","),
            ),
        )
    }

    /** Every data entry but the shown title and text, under its own key; "details" is left as the caller set it. */
    fun fillExtras(data: Map<String, String>, extras: Bundle) {
        for ((key, value) in data) {
            if (key != "title" && key != "body" && !extras.containsKey(key)) {
                extras.putString(key, value)
            }
        }
    }
}
