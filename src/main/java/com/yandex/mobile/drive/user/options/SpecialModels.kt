/*
 * Holds a nullable list of model name strings under the "models" key.
 */
package com.yandex.mobile.drive.user.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SpecialModels {
    @Json
    var models: List<String>? = null
}
