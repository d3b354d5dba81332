/*
 * Describes the header of a single-card response: colored title and subtitle, the card skin and
 * themed badge images. Badge image and rename action may be null or absent, while the other four
 * properties are required.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
internal data class SingleCardHeaderResponse(
    @Json(name = "title") val title: ColoredTextDto,
    @Json(name = "subtitle") val subtitle: ColoredTextDto,
    @Json(name = "card_skin") val skin: CardSkinResponse,
    @Json(name = "nfc_badge") val nfcBadge: ThemedParameter<String>,
    @Json(name = "badge_image") val badgeImage: ThemedParameter<String>?,
    @Json(name = "rename_action") val renameAction: SingleCardDetailsHeaderDto?
)
