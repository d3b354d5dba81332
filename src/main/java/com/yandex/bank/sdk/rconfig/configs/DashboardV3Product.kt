/*
 * Holds one product entry read from JSON; every field except icon_after_title must be present and
 * non-null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

/**
 * Leaving out icon_after_title yields null through the default value.
 */
@JsonClass(generateAdapter = true)
internal data class DashboardV3Product(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "title")
    val title: TitleText,
    @Json(name = "background")
    val background: Background,
    @Json(name = "title_logo")
    val titleLogo: ThemedParameter<String>,
    @Json(name = "balance")
    val balance: Balance,
    @Json(name = "icon_after_title")
    val iconAfterTitle: ThemedParameter<String>? = null
)
