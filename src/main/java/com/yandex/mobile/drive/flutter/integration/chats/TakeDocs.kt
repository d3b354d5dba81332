/*
 * Moshi-mapped holder with a nullable type string and a precheck_photo flag that defaults to
 * false.
 */
package com.yandex.mobile.drive.flutter.integration.chats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TakeDocs {

    @Json
    var type: String? = null

    @Json(name = "precheck_photo")
    var preCheckPhoto: Boolean = false
}
