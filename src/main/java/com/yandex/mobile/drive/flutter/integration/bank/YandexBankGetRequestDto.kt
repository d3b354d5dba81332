/*
 * Moshi-mapped request holding a nullable id and a nullable list of string tags.
 */
package com.yandex.mobile.drive.flutter.integration.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class YandexBankGetRequestDto {

    @Json
    var id: String? = null

    @Json
    var tags: List<String>? = null
}
