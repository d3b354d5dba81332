/*
 * Describes the introduction screen: a themed image, a title, an optional action button and a list
 * of items. image, title and items are required, while button may be missing or null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class BindingPaymentIntroductionScreenDto(
    @Json(name = "image")
    val image: Themes<String>,
    @Json(name = "title")
    val title: String,
    @Json(name = "button")
    val button: ActionButtonDto?,
    @Json(name = "items")
    val items: List<BindingPaymentIntroductionItemDto>
)
