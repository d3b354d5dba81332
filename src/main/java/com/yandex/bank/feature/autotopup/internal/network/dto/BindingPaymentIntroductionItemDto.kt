/*
 * One introduction entry: a themed image reference and a text, both required when parsed by its
 * generated adapter.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class BindingPaymentIntroductionItemDto(
    @Json(name = "image")
    val image: Themes<String>,
    @Json(name = "text")
    val text: String
)
