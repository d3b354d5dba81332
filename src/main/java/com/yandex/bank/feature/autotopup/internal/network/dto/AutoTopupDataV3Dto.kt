package com.yandex.bank.feature.autotopup.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * enabled, title and types_settings are required, while description and title_end_badge may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class AutoTopupDataV3Dto(
    @JsonName(name = "enabled") val enabled: Boolean,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "description") val description: String?,
    @JsonName(name = "types_settings") val typeSettings: List<AutoTopupTypeSetting>,
    @JsonName(name = "title_end_badge") val titleEndBadge: TextBadgeDto?,
)
