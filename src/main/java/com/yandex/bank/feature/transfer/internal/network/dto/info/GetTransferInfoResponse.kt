/*
 * Server reply for transfer info: an id, optional min and max limits, and an fps_on flag that
 * defaults to true when absent.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetTransferInfoResponse(
    @Json(name = "transfer_id")
    val transferId: String,
    @Json(name = "min_limit")
    val minLimit: WalletLimit?,
    @Json(name = "max_limit")
    val maxLimit: WalletLimit?,
    @Json(name = "fps_on")
    val isFpsOn: Boolean = true
)
