/*
 * Body of the debit confirmation request: two required identifiers and an optional hmac, which may
 * be absent or null in JSON without failing parsing.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.HmacDto

@JsonClass(generateAdapter = true)
public data class Me2MeDebitConfirmRequest(
  @Json(name = "permission_request_id") public val permissionRequestId: String,
  @Json(name = "agreement_id") public val agreementId: String,
  @Json(name = "hmac") public val hmac: HmacDto?,
)
