package com.yandex.bank.feature.transfer.internal.network.dto.info

import json.JsonClass
import json.JsonName

/**
 * Both fields are required; the adapter rejects a missing key or a JSON null for either one.
 */
@JsonClass(generateAdapter = true)
internal data class GetTransferInfoRequest(
    @JsonName(name = "agreement_id")
    val agreementId: String,
    @JsonName(name = "transfer_type")
    val type: String
)
