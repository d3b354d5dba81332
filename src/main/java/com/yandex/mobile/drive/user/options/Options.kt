/*
 * Holds the options object: a list of electric models and a cluster threshold, both null until
 * parsed.
 */
package com.yandex.mobile.drive.user.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Options {
    @Json(name = "electric_models")
    var electricModels: SpecialModels? = null

    @Json(name = "cluster_threshold")
    var clusterThreshold: Int? = null
}
