/*
 * Models a JSON error object: error_details carries a title, message, debug message and
 * special_info, which adds an error code, a may-retry-with-force flag and optional car number and
 * model name. Every field is nullable and starts as null, so a missing key leaves null.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseError {
    @Json(name = "error_details")
    var details: Details? = null

    @JsonClass(generateAdapter = true)
    class Details {
        @Json(name = "ui_title")
        var uiTitle: String? = null
        @Json(name = "ui_message")
        var uiMessage: String? = null
        @Json(name = "special_info")
        var specialInfo: Info? = null
        @Json(name = "debug_message")
        var debugMessage: String? = null
    }

    @JsonClass(generateAdapter = true)
    class Info {
        @Json(name = "error_code")
        var errorCode: String? = null
        @Json(name = "may_retry_with_force")
        var mayRetryWithForce: Boolean? = null
        @Json
        var car: Car? = null
        @Json
        var model: Model? = null

        @JsonClass(generateAdapter = true)
        class Car {
            @JvmField
            var number: String? = null
        }
        @JsonClass(generateAdapter = true)
        class Model {
            @Json
            var name: String? = null
        }
    }
}
