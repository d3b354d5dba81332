package cr

import analytics.Analytics
import android.content.Context
import android.content.Intent

/** A link the app was opened with is reported with its address (the Flutter side opens it, Container.handleIntent). */
object DeepLinkHandler {

    fun handle(intent: Intent?, context: Context) {
        val uri = intent?.data ?: return
        Analytics.reportEvent("deeplink", mapOf("uri" to uri.toString()))
    }
}
