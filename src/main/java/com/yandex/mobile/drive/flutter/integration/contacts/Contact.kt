/*
 * Nullable name and phone pair that ContactJsonAdapter reads from and writes to JSON.
 */
package com.yandex.mobile.drive.flutter.integration.contacts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class Contact {
    public var name: String? = null
    public var phone: String? = null
}
