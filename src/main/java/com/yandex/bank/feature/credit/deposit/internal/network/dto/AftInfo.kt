package com.yandex.bank.feature.credit.deposit.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * trust_id is required, and the adapter throws when it is absent or null.
 */
@JsonClass(generateAdapter = true)
data class AftInfo(
    @JsonName(name = "trust_id") val trustId: String
)
