/*
 * Mutable Moshi model whose four nullable string fields map to the same-named JSON keys, except
 * sessionId, which maps to session_id.
 */
package com.yandex.mobile.drive.rent.bluetooth

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class BluetoothCommandDto {

    @Json
    var key: String? = null

    @Json
    var mac: String? = null

    @Json(name = "session_id")
    var sessionId: String? = null

    @Json
    var command: String? = null

}
