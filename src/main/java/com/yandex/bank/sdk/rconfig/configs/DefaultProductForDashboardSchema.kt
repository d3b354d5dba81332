/*
 * Holds one DefaultProductForDashboard read from the JSON key product.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultProductForDashboardSchema(

    @field:Json(name = "product")
    val product: DefaultProductForDashboard
)
