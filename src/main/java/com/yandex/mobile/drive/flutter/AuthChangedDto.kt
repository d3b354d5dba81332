/*
 * Moshi-mapped holder for a nullable user id and auth token pair.
 */
package com.yandex.mobile.drive.flutter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class AuthChangedDto {

    @Json
    var userId: String? = null

    @Json
    var authToken: String? = null
}
