package com.yandex.bank.feature.dashboard.internal.domain.entities

import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Информация о картах на экране дашборда
 *
 * @property cardCount количество карт
 * @property promoCount количество промо
 * @property action действие
 * @property image изображения
 * @property status статус загрузки данных
 */
data class DashboardCardInfoEntity(
    val cardCount: Int = 0,
    val promoCount: Int = 0,
    val action: String? = null,
    val image: Themes<String>? = null,
    val status: String = "LOADING",
    val hasPlasticCard: Boolean = false
) {
    /**
     * Статус загрузки данных по картам
     */
    enum class CardStatus {
        /**
         * The status field stores this name as a plain String; its default "LOADING" matches this
         * entry.
         */
        LOADING,
        CLOSED
    }
}
