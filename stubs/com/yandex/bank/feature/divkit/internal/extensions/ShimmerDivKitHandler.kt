// Stand-in for the bank SDK's DivKit shimmer extension (missing from this checkout): only its JSON
// settings are named in the checkout, by their generated Moshi adapters
// (ShimmerDivKitHandler_*JsonAdapter.kt in src/main/java), which fix the names and types written here.
package com.yandex.bank.feature.divkit.internal.extensions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

class ShimmerDivKitHandler {

    @JsonClass(generateAdapter = true)
    data class ShimmerConfig(
        @Json(name = "duration") val duration: Int?,
        @Json(name = "width") val width: Width?,
        @Json(name = "color") val color: Themes<String>?,
    )

    @JsonClass(generateAdapter = true)
    data class Width(
        @Json(name = "type") val type: String?,
        @Json(name = "value") val value: Int?,
    )
}
