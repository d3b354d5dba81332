/*
 * Moshi-mapped wrapper holding the optional list of ride sessions under the sessions key.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HistoryDto {

    @Json
    var sessions: List<HistorySessionDto>? = null
}
