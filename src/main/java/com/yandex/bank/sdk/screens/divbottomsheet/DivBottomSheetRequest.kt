/*
 * Notice request body with a required target and an optional agreement id, mapped to snake_case
 * JSON keys.
 */
package com.yandex.bank.sdk.screens.divbottomsheet

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class DivBottomSheetRequest(
    @Json(name = "target") val target: String,
    @Json(name = "agreement_id") val agreementId: String?,
)
