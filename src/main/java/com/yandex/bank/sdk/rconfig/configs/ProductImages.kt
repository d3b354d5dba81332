/*
 * Holds optional card images per product kind, keyed in JSON as "PRO", "WALLET" and
 * "CREDIT_LIMIT"; each defaults to null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductImages(
    @Json(name = "PRO")
    val pro: CardImages? = null,
    @Json(name = "WALLET")
    val wallet: CardImages? = null,
    @Json(name = "CREDIT_LIMIT")
    val creditLimit: CardImages? = null
)
