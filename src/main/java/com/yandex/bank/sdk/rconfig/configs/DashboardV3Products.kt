/*
 * Wraps the list of dashboard products read from the JSON key products.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DashboardV3Products(
    @Json(name = "products")
    val products: List<DashboardV3Product>
)
