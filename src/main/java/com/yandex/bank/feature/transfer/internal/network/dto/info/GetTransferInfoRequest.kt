/*
 * Request body that pairs an agreement id with a transfer type, serialized under snake_case JSON
 * names.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetTransferInfoRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "transfer_type")
    val type: String
)
