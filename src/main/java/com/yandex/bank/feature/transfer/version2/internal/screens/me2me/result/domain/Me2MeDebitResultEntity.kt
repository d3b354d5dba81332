/*
 * Holds a result status with optional title, description and widget.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.me2me.result.domain

import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.common.domain.entities.WidgetEntity

internal data class Me2MeDebitResultEntity(
    val status: Status,
    val title: String?,
    val description: String?,
    val widget: Widget?
) {
    enum class Status {
        PROCESSING,
        FAILED,
        SUCCESS,
        TIMEOUT
    }

    /**
     * Unlike the outer title and description, both texts here are non-null, so a widget always
     * comes with full content.
     */
    data class Widget(
        val title: String,
        val description: String,
        val themes: Themes<WidgetEntity.Theme>
    )
}
