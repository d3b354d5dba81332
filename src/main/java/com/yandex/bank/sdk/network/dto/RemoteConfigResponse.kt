/*
 * Holds the remote config reply: a required list of typed experiments and a required version
 * string.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

@JsonClass(generateAdapter = true)
internal data class RemoteConfigResponse(

    @Json(name = "typed_experiments") val typedExperiments: List<TypedExperiments>,
    @Json(name = "version") val version: String
) {
    /**
     * Every field is non-null, so its generated adapter needs all four keys; value also carries
     * the RawJsonString qualifier.
     */
    @JsonClass(generateAdapter = true)
    internal data class TypedExperiments(
        @Json(name = "name") val name: String,
        @Json(name = "cache_status") val cacheStatus: String,
        @Json(name = "version") val version: String,
        @RawJsonString
        @Json(name = "value") val value: String
    )
}
