/*
 * Describes a JSON download payload with an optional raw body, headers, idempotency key and
 * polling timing; Moshi generates adapters for the outer class and both nested classes, and an
 * absent is_general_response reads as true.
 */
package com.yandex.bank.feature.divkit.internal.domain

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

import com.yandex.bank.core.common.data.network.adapters.RawJsonString

@JsonClass(generateAdapter = true)
internal data class DownloadPayload(
    @Json(name = "body") @RawJsonString val body: String? = null,
    @Json(name = "headers") val headers: Map<String, String>? = null,
    @Json(name = "idempotency_data") val idempotency: IdempotencyData? = null,
    @Json(name = "is_general_response") val isGeneralResponse: Boolean = true,
    @Json(name = "polling") val pollingData: PollingData? = null
) {

    @JsonClass(generateAdapter = true)
    data class IdempotencyData(
        @Json(name = "operation_key") val operationKey: String
    )

    /**
     * Both values are required whenever a polling object is present.
     */
    @JsonClass(generateAdapter = true)
    data class PollingData(
        @Json(name = "timeout_ms") val timeoutMs: Long,
        @Json(name = "interval_ms") val intervalMs: Long
    )
}
