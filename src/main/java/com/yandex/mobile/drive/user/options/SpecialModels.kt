package com.yandex.mobile.drive.user.options

import Bb.c_2
import Bb.d_2

@d_2(generateAdapter = true)
class SpecialModels {
    /**
     * Read and written under the key "models" by SpecialModelsJsonAdapter.
     */
    @c_2
    var models: List<String>? = null
}
