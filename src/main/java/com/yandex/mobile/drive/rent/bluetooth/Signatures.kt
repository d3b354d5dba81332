/*
 * Immutable Moshi model holding nullable request and response strings under the same JSON keys.
 */
package com.yandex.mobile.drive.rent.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Signatures(

    @Json val request: String? = null,

    @Json val response: String? = null,

)
