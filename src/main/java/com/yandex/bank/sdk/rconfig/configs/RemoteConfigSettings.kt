/*
 * Two required flags parsed from blocking_fetching_enabled and ignore_start_session_responses; a
 * missing or null key fails parsing.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfigSettings(
    @Json(name = "blocking_fetching_enabled")
    val blockingFetchingEnabled: Boolean,
    @Json(name = "ignore_start_session_responses")
    val ignoreSomeStartSessionResponses: Boolean
)
