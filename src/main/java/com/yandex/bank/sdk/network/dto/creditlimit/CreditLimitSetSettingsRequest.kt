/*
 * Request body pairing the chosen credit settings with purchase matching data; both parts are
 * required and non-null.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitSetSettingsRequest(
    @Json(name = "settings") val settings: CreditLimitSettings,
    @Json(name = "matching_data") val matchingData: CreditLimitSplitMatchingData
)
