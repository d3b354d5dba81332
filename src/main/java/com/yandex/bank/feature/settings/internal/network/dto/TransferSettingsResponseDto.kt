/*
 * Declares the transfer settings payload as one required list of categories, whose adapter carries
 * the SkipFailingElements qualifier.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements

@JsonClass(generateAdapter = true)
internal data class TransferSettingsResponseDto(
    @Json(name = "settings") @SkipFailingElements val settings: List<SettingsCategoryDto>
)
