/*
 * Notice response that holds the required DivKit payload read from the divkit_data JSON key.
 */
package com.yandex.bank.sdk.screens.divbottomsheet

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class DivBottomSheetResponse(
    @Json(name = "divkit_data") val divkitData: DivDataDto
)
