/*
 * Event kinds sent as event_type in a mark request.
 */
package com.yandex.bank.feature.banners.api.dto

enum class WidgetType {
    MAIN_SCREEN,
    MAIN_SCREEN_PROMO,
    DASHBOARD_SCREEN_FULLSCREEN
}
