package com.yandex.mobile.drive.user.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@d_2(generateAdapter = true)
class SpecialModels {
    /**
     * Read and written under the key "models" by SpecialModelsJsonAdapter.
     */
    @c_2
    var models: List<String>? = null
}
