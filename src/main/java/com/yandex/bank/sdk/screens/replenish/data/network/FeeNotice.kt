/*
 * Moshi-mapped fee notice with an optional plain or themed image, a required title and
 * description, optional text items and a required button. The button holds its text, an optional
 * action string and an optional payload naming an account and a bank with a plain or themed image.
 * Because title, description, button and text are non-null without defaults, generated adapters
 * reject JSON that omits them or sets them to null.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class FeeNotice(
    @Json(name = "image") val image: String?,
    @Json(name = "themed_image") val themedImage: Themes<String>?,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "items") val items: List<String>?,
    @Json(name = "button") val button: Button
) {

    @JsonClass(generateAdapter = true)
    data class Button(
        @Json(name = "text") val text: String,
        @Json(name = "action") val action: String?,
        @Json(name = "payload") val payload: ActionPayload?,
    )

    @JsonClass(generateAdapter = true)
    data class ActionPayload(
        @Json(name = "account_name") val accountName: String?,
        @Json(name = "bank_id") val bankId: String?,
        @Json(name = "bank_image") val bankImage: String?,
        @Json(name = "bank_image_themed") val bankImageThemed: Themes<String>?,
    )

    companion object
}
