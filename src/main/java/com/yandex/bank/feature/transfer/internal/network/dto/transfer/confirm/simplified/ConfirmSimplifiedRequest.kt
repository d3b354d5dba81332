/*
 * Request body for confirming a simplified transfer, mapping camelCase properties to snake_case
 * JSON keys; agreement, bank and money are required, while hmac may be null.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.confirm.simplified

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.HmacDto
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class ConfirmSimplifiedRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "bank_id")
    val bankId: String,
    @Json(name = "money")
    val money: Money,
    @Json(name = "hmac")
    val hmac: HmacDto?
)
