/*
 * Holds an error title and description tied to a list of category strings. It also carries an
 * optional themed image and an optional button title and action. Each property maps to a
 * snake_case JSON key through a Moshi-generated adapter.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.sdk.rconfig.model.ThemedImage

@JsonClass(generateAdapter = true)
data class QrErrorMessage(
    @Json(name = "categories")
    val categories: List<String>,
    @Json(name = "error_title")
    val errorTitle: String,
    @Json(name = "error_description")
    val errorDescription: String,
    @Json(name = "image")
    val image: ThemedImage?,
    @Json(name = "button_title")
    val buttonTitle: String?,
    @Json(name = "button_action")
    val buttonAction: String?
)
