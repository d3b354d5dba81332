package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * The property is nullable with no default, so an absent key and an explicit null both give null.
 */
@JsonClass(generateAdapter = true)
data class BankWebViewAuthHeaderDeletionConfigSchema(
    @field:JsonName(name = "auth_query_enabled_domains")
    val authQueryEnabledDomains: List<String>?,
)
