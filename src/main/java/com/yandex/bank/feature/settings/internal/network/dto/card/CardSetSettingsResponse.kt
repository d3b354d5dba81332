/*
 * Declares the card settings reply as one required list of SettingDto items, whose adapter is
 * looked up with the SkipFailingElements qualifier.
 */
package com.yandex.bank.feature.settings.internal.network.dto.card

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.settings.api.data.SettingDto

@JsonClass(generateAdapter = true)
data class CardSetSettingsResponse(
    @Json(name = "settings") @SkipFailingElements val settings: List<SettingDto>
)
