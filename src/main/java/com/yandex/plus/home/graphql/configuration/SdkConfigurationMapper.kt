/*
 * Turns the key/value items of a GraphQL configuration response into an `SdkConfiguration`. Each
 * known key's string value is parsed to the field's type: trimmed text, a `Long`, a `Boolean`, or
 * a JSON array of domains. A missing key or a value that does not parse leaves that field null, so
 * one bad entry does not stop the rest from mapping.
 */
package com.yandex.plus.home.graphql.configuration

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yandex.plus.core.data.configuration.SdkConfiguration

import configquery.SdkConfigurationQuery

internal class SdkConfigurationMapper(private val gson: Gson) {

    fun mapConfiguration(data: SdkConfigurationQuery.Data): SdkConfiguration {
        // Items are flattened into a map. If a key appears more than once, `associate` keeps the
        // last item's value.
        val configAsMap = data.configuration().items()
            .associate { (it.fragments().configurationItem().key()) to it.fragments().configurationItem().value() }
        return SdkConfiguration(
            plusHomeBaseUrl = configAsMap[Keys.PLUS_HOME_BASE_URL]?.let { it.trim() },
            readyJsMessageTimeoutMillis = configAsMap[Keys.READY_JS_MESSAGE_TIMEOUT_MILLIS]?.let { it.toLongOrNull() },
            animationDuration = configAsMap[Keys.ANIMATION_DURATION_MILLIS]?.let { it.toLongOrNull() },
            hostsForOpenInSystem = configAsMap[Keys.HOSTS_FOR_OPEN_IN_SYSTEM]?.let { parseDomains(it) },
            allowedDomains = configAsMap[Keys.ALLOWED_DOMAINS]?.let { parseDomains(it) },
            jsBridgeAllowedDomains = configAsMap[Keys.JS_BRIDGE_ALLOWED_DOMAINS]?.let { parseDomains(it) },
            forbiddenDomains = configAsMap[Keys.FORBIDDEN_DOMAINS]?.let { parseDomains(it) },
            hideThresholdAndroid = configAsMap[Keys.HIDE_THRESHOLD_ANDROID]?.let { it.toLongOrNull() },
            downwardScrollFriction = configAsMap["downwardScrollFrictionAndroid"]?.let { it.toLongOrNull() },
            isPanelDiagnosticEnabled = configAsMap[Keys.IS_PANEL_DIAGNOSTIC_ENABLED]?.toBoolean(),
            isBadgeDiagnosticEnabled = configAsMap[Keys.IS_BADGE_DIAGNOSTIC_ENABLED]?.toBoolean(),
        )
    }

    /**
     * Expects a JSON array of strings such as ["a.com", " a.com "], which yields {"a.com"} after
     * trimming and de-duplication. Malformed JSON is caught by `runCatching` and gives null.
     */
    private fun parseDomains(json: String): Set<String>? {
        return runCatching { gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) }
            .getOrNull()
            ?.map { it.trim() }
            ?.toSet()
    }

    /**
     * Wire names of the configuration items. They must match the server's keys exactly.
     */
    private companion object Keys {

        const val PLUS_HOME_BASE_URL = "plusHomeBaseUrl"
        const val READY_JS_MESSAGE_TIMEOUT_MILLIS = "readyJsMessageTimeoutMillis"
        const val HIDE_THRESHOLD_ANDROID = "hideThresholdAndroid"
        const val ANIMATION_DURATION_MILLIS = "animationDurationMillis"
        const val HOSTS_FOR_OPEN_IN_SYSTEM = "hostsForOpenInSystem"
        const val ALLOWED_DOMAINS = "allowedDomains"
        const val JS_BRIDGE_ALLOWED_DOMAINS = "jsBridgeAllowedDomains"
        const val FORBIDDEN_DOMAINS = "forbiddenDomains"
        const val IS_PANEL_DIAGNOSTIC_ENABLED = "isPanelDiagnosticEnabled"
        const val IS_BADGE_DIAGNOSTIC_ENABLED = "isBadgeDiagnosticEnabled"
    }
}
