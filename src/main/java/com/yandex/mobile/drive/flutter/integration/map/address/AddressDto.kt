/*
 * Eight optional address fields, six strings plus lat and lon as nullable Doubles, which
 * AddressDtoJsonAdapter maps to and from JSON.
 */
package com.yandex.mobile.drive.flutter.integration.map.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class AddressDto {
    public var title: String? = null
    public var subtitle: String? = null
    public var hint: String? = null
    public var action: String? = null
    public var lat: Double? = null
    public var lon: Double? = null
    public var uri: String? = null
    public var context: String? = null
}
