/*
 * Holds an optional list of strings read from auth_query_enabled_domains; an absent key and an
 * explicit null both leave it null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BankWebViewAuthHeaderDeletionConfigSchema(
    @field:Json(name = "auth_query_enabled_domains")
    val authQueryEnabledDomains: List<String>?,
)
