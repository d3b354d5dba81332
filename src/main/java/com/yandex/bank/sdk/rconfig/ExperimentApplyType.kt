/*
 * Three constants that Moshi maps to and from the snake_case JSON strings shown.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json

enum class ExperimentApplyType {
    @Json(name = "cold_start")
    COLD_START,
    @Json(name = "hot_start")
    HOT_START,
    @Json(name = "latest")
    LATEST
}
