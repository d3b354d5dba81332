package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Money
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Request for self top-up API methods.
 */
@JsonClass(generateAdapter = true)
public data class SelfTopupRequest(
  @Json(name = "source_agreement_id") val sourceId: String,
  @Json(name = "target_agreement_id") val targetId: String,
  @Json(name = "money") val money: Money,
) : TransferRequest
