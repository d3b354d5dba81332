/*
 * Contract that decides, as a suspend call, whether a fullscreen should be shown, given the
 * candidate entities, the kind of screen and the current navigation screen.
 */
package com.yandex.bank.feature.banners.api.interactors

import com.yandex.bank.core.utils.IdempotencyTokenProvider
import com.yandex.bank.core.navigation.cicerone.Screen
import com.yandex.bank.feature.banners.api.FullScreenEntity

interface FullscreenNotificationsInteractor {

    suspend fun shouldShowFullscreen(
        idempotencyTokenProvider: IdempotencyTokenProvider,
        fullScreens: List<FullScreenEntity>,
        screenType: ScreenType,
        screen: Screen
    ): Boolean

    enum class ScreenType {
        PRODUCTS,
        DASHBOARD,
        MERCHANT_OFFERS
    }

}
