/*
 * Pairs a required regex string with a required deeplink template, read from the JSON keys regex
 * and deeplink_template.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BankDeeplinkTemplateForUrl(
    @Json(name = "regex")
    val regex: String,
    @Json(name = "deeplink_template")
    val deeplinkTemplate: String
)
