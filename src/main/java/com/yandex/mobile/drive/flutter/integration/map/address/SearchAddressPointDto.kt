/*
 * PointDto whose lat and lon its adapter fills, extended with an optional zoom level.
 */
package com.yandex.mobile.drive.flutter.integration.map.address

import com.squareup.moshi.JsonClass
import com.yandex.mobile.drive.map.content.PointDto

@JsonClass(generateAdapter = true)
public class SearchAddressPointDto : PointDto() {
    public var zoom: Float? = null
}
