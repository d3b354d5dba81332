// Stand-in for the Plus Pay SDK's missing media-billing request/answer bodies: the store receipt
// sent after a store purchase, and the answer about one subscription order's state.
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PlusPaySubmitRequest(
    val purchaseToken: String,
    val productId: String?,
    val orderId: String?,
    val isSubscription: Boolean,
)

@Serializable
internal data class PlusPaySubscriptionInfoDto(
    val id: String,
    val status: StatusDto = StatusDto.UNKNOWN,
) {
    enum class StatusDto { SUCCESS, PENDING, FAIL, CANCELLED, UNKNOWN }
}
