/*
 * PointDto whose lat and lon its adapter fills, extended with optional free search text.
 */
package com.yandex.mobile.drive.flutter.integration.map.address

import com.squareup.moshi.JsonClass
import com.yandex.mobile.drive.map.content.PointDto

@JsonClass(generateAdapter = true)
public class SearchAddressTextDto : PointDto() {
    public var text: String? = null
}
