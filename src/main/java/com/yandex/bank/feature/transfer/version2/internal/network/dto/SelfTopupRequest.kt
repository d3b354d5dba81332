package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Money
import json.JsonClass
import json.JsonName

/**
 * Request for self top-up API methods.
 */
@JsonClass(generateAdapter = true)
public data class SelfTopupRequest(
  @JsonName(name = "source_agreement_id") val sourceId: String,
  @JsonName(name = "target_agreement_id") val targetId: String,
  @JsonName(name = "money") val money: Money,
)
