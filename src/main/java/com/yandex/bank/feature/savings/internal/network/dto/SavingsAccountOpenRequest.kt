/*
 * JSON body for opening a savings account: tariff, source agreement and amount, each nullable,
 * mapped by Moshi to snake_case keys.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class SavingsAccountOpenRequest(
    @Json(name = "tariff_id") val tariffId: String?,
    @Json(name = "source_agreement_id") val sourceAgreementId: String?,
    @Json(name = "amount") val amount: Money?
)
