/*
 * Reports a named full-screen action, tagged with the type of screen that shows it.
 */
package com.yandex.bank.feature.banners.api

interface FullScreenAnalyticsProvider {

    fun track(screenType: ScreenType, fullsScreenName: String, action: String)

    enum class ScreenType {
        PRODUCTS, DASHBOARD, MERCHANT_OFFERS
    }
}
