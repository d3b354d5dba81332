package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * All three fields are required. Decoding fails if any key is missing or holds null.
 */
@JsonClass(generateAdapter = true)
data class ClaimCardRequest(
    @JsonName(name = "pan")
    val pan: String,
    @JsonName(name = "cvv")
    val cvv: String,
    @JsonName(name = "agreement_id")
    val agreementId: String
)
