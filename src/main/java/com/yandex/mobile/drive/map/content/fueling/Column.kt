/*
 * Serializable holder for one optional string id, converted to and from JSON by ColumnJsonAdapter.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(
    generateAdapter = true,
)
class Column : Serializable {
    @Json
    var id: String? = null
}
