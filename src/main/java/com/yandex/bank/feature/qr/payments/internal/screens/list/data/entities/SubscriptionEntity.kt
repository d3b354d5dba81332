/*
 * Subscription list entry carrying id, title, optional description and logo, and a status.
 */
package com.yandex.bank.feature.qr.payments.internal.screens.list.data.entities

import com.yandex.bank.widgets.common.ImageModel

internal data class SubscriptionEntity(
    val id: String,
    val title: String,
    val description: String?,
    val logo: ImageModel?,
    val status: Status = Status.DEFAULT,
) {
    /**
     * Constructions that omit status get DEFAULT; CHECKING is the only alternative.
     */
    enum class Status {
        DEFAULT,
        CHECKING,
    }
}
