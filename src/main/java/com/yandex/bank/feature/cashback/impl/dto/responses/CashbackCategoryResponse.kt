/*
 * Describes one selectable cashback category: its id, texts, image, optional themed image
 * variants, percent kept as text, and the selection type read from the JSON key type. Every field
 * except themed_image must be present and non-null when decoded.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.cashback.impl.entities.types.CashbackSelectionType

@JsonClass(generateAdapter = true)
data class CashbackCategoryResponse(
    @Json(name = "category_id")
    val categoryId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "themed_image")
    val themedImage: Themes<String>?,
    @Json(name = "percent")
    val percent: String,
    @Json(name = "type")
    val selectionType: CashbackSelectionType
)
