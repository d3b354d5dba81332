/*
 * Describes one credit-limit plan promo: its type, a fee and its planned payments, plus an
 * optional order amount condition, disclaimer document link and id, with a Moshi-generated JSON
 * adapter.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
data class CreditLimitPlanPromoResponse(
    @Json(name = "type") val type: CreditLimitPlanPromoType,
    @Json(name = "fee") val fee: MoneyCommonResponse,
    @Json(name = "payments") val payments: List<CreditLimitPlanPaymentResponse>,
    @Json(name = "condition_amount") val conditionAmount: CreditLimitPlanPromoOrderAmountCondition?,
    @Json(name = "disclaimer_document_link") val disclaimerDocumentLink: CreditLimitPlanDisclaimerResponse?,
    @Json(name = "id") val id: String?
)
