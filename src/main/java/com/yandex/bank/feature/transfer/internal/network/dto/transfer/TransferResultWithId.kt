/*
 * Holds a transfer outcome that also carries its transfer_id and an optional list of auto top-up
 * widget DTOs; its Status enum is a separate type from TransferResult.Status.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto

@JsonClass(generateAdapter = true)
internal data class TransferResultWithId(
    @Json(name = "transfer_id") val transferId: String,
    @Json(name = "status") val status: Status,
    @Json(name = "message") val message: String,
    @Json(name = "description") val description: String,
    @Json(name = "widgets") val widgets: List<AutoTopupWidgetDto>?
) {

    enum class Status {
        SUCCESS,
        PROCESSING,
        FAILED
    }
}
