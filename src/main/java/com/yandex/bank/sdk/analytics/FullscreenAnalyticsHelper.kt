/*
 * Reports that a fullscreen notification was shown by passing the screen, the name and the raw
 * action string to the analytics reporter. It also passes the path and two query parameters parsed
 * from the action as a URI. The local Screen enum is mapped one-to-one onto the reporter's screen
 * enum before reporting.
 */
package com.yandex.bank.sdk.analytics

import android.net.Uri
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.core.analytics.AppAnalyticsReporter.FullscreenNotificationShownScreen

internal class FullscreenAnalyticsHelper(
    private val reporter: AppAnalyticsReporter
) {

    fun trackFullscreen(screen: Screen, fullscreenName: String?, action: String) {
        // A query parameter that is absent from the action becomes null in the report.
        val uri = Uri.parse(action)
        reporter.reportFullscreenNotificationShown(
            screen = screen.toReporterScreen(),
            fullscreenName = fullscreenName,
            action = action,
            screenOpen = uri.path,
            target = uri.getQueryParameter("target"),
            showCloseButton = uri.getQueryParameter("show_close_button")
        )
    }

    enum class Screen {
        PRODUCTS,
        DASHBOARD,
        MERCHANT_OFFERS
    }

    fun Screen.toReporterScreen(): FullscreenNotificationShownScreen {
        return when(this) {
            Screen.PRODUCTS -> FullscreenNotificationShownScreen.PRODUCTS
            Screen.DASHBOARD -> FullscreenNotificationShownScreen.DASHBOARD
            Screen.MERCHANT_OFFERS -> FullscreenNotificationShownScreen.MERCHANT_OFFERS
        }
    }
}
