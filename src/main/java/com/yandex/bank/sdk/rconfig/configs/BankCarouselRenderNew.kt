/*
 * Carousel rendering flags: required toolbar and settings booleans, and is_new_api_enabled, which
 * may be absent or null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankCarouselRenderNew(
    @Json(name = "is_new_toolbar_render_enabled")
    val isNewToolbarRenderEnabled: Boolean,
    @Json(name = "is_new_settings_render_enabled")
    val isNewSettingsRenderEnabled: Boolean,
    @Json(name = "is_new_api_enabled")
    val isNewApiEnabled: Boolean?,
)
