/*
 * Holds a required themed image and an optional action string, which Moshi reads from the JSON
 * keys image and action.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class AutoTopupToolbarButton(
    @Json(name = "image")
    val image: Themes<String>,
    @Json(name = "action")
    val action: String?
)
