package com.yandex.mobile.drive.user.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@d_2(generateAdapter = true)
class Options {
    @c_2(name = "electric_models")
    var electricModels: SpecialModels? = null

    /**
     * Nullable, so a missing threshold stays apart from zero.
     */
    @c_2(name = "cluster_threshold")
    var clusterThreshold: Int? = null
}
