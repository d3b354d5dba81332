package com.yandex.bank.feature.transfer.internal.network.dto.info

import json.JsonClass
import json.JsonName

/**
 * fps_on defaults to true when the key is absent; both limits may be null or missing.
 */
@JsonClass(generateAdapter = true)
internal data class GetTransferInfoResponse(
    @JsonName(name = "transfer_id")
    val transferId: String,
    @JsonName(name = "min_limit")
    val minLimit: WalletLimit?,
    @JsonName(name = "max_limit")
    val maxLimit: WalletLimit?,
    @JsonName(name = "fps_on")
    val isFpsOn: Boolean = true
)
