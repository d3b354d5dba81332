/*
 * Holds a dashboard card summary where every field has a default, so an empty instance means zero
 * cards, zero promos and a LOADING status.
 */
package com.yandex.bank.sdk.screens.dashboard.domain.entities

import com.yandex.bank.core.common.data.network.dto.Themes

data class DashboardCardInfoEntity(
    val cardCount: Int = 0,
    val promoCount: Int = 0,
    val action: String? = null,
    val image: Themes<String>? = null,
    val status: String = CardStatus.LOADING.name,
    val hasPlasticCard: Boolean = false
) {

    /**
     * The status field stores one of these names as a String rather than the enum itself.
     */
    enum class CardStatus {
        LOADING, CLOSED
    }
}
