/*
 * Holds the title, description and themes of a widget. All three are non-null, so Moshi rejects
 * JSON that lacks any of them or sets one to null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.common.data.network.dto.WidgetDto

@JsonClass(generateAdapter = true)
public data class Me2MeDebitAutoPullWidgetDto(
  @Json(name = "title") public val title: String,
  @Json(name = "description") public val description: String,
  @Json(name = "themes") public val themes: Themes<WidgetDto.Theme>,
)
