package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * Every field is nullable, so an empty JSON object gives all three as null.
 */
@JsonClass(generateAdapter = true)
data class NfcTroubleshootingConfig(
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "subtitle") val subtitle: String?,
    @JsonName(name = "items") val items: List<TroubleshootingItemConfig>?
)
