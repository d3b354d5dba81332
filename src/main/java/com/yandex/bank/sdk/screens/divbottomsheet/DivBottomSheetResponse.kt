package com.yandex.bank.sdk.screens.divbottomsheet

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * divkit_data is required: a null or absent value fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class DivBottomSheetResponse(
    @JsonName(name = "divkit_data") val divkitData: DivDataDto
)
