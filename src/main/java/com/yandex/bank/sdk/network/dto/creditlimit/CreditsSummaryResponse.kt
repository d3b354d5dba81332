/*
 * Groups the optional POS and split credit summaries; either may be missing from the JSON, in
 * which case it stays null.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditsSummaryResponse(
    @Json(name = "pos_credit") val posCredit: PosCreditSummaryResponse?,
    @Json(name = "split_credit") val splitCredit: SplitCreditSummaryResponse?
)
