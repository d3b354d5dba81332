/*
 * Moshi-mapped data class where enabled, title and types_settings (property typeSettings) must be
 * present and non-null, while description and title_end_badge may be null or absent.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class AutoTopupDataV3Dto(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "types_settings") val typeSettings: List<AutoTopupTypeSetting>,
    @Json(name = "title_end_badge") val titleEndBadge: TextBadgeDto?,
)
