package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

/**
 * Both fields are non-null, so the adapter throws if either is missing or explicitly null.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteConfigResponse(

    @JsonName(name = "typed_experiments") val typedExperiments: List<TypedExperiments>,
    @JsonName(name = "version") val version: String
) {
    @JsonClass(generateAdapter = true)
    internal data class TypedExperiments(
        @JsonName(name = "name") val name: String,
        @JsonName(name = "cache_status") val cacheStatus: String,
        @JsonName(name = "version") val version: String,
        @RawJsonString
        @JsonName(name = "value") val value: String
    )
}
