/*
 * Defines the two parameter shapes a dashboard screen can be opened with. They sit under a sealed
 * interface, so a `when` over them must handle both, and each is Parcelize so it can travel
 * through navigation.
 */
package com.yandex.bank.sdk.screens.dashboard.presentation

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.sdk.common.entities.ProductId
import kotlinx.parcelize.Parcelize

sealed interface DashboardScreenParams : ScreenParams {
    /**
     * With no arguments, this opens the wallet product with no agreement id.
     */
    @Parcelize
    data class CommonDashboardScreenParams(
        val productId: ProductId = ProductId.WALLET,
        val agreementId: String? = null
    ) : DashboardScreenParams

    @Parcelize
    data class LegacyDashboardScreenParams(
        val scrollAnchor: ScrollAnchor = ScrollAnchor.NONE
    ) : DashboardScreenParams

    enum class ScrollAnchor {
        NONE, TRANSACTIONS
    }
}
