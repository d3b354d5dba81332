/*
 * Moshi data classes for a user session answer, built as a tree of nested objects: UserSession
 * holds Flags, and User links UserDetails, Setup, Verify and CreditCard. Every field is nullable
 * and starts null, so a key missing from the JSON leaves its field null. The JsonClass annotations
 * ask Moshi to generate the adapters that fill these fields.
 */
package com.yandex.mobile.drive.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserSession {
    /**
     * With no name given, the JSON key is the property name, "flags".
     */
    @Json
    var flags: Flags? = null

    @JsonClass(generateAdapter = true)
    class Flags {
        /**
         * The snake_case JSON key maps to the camelCase property, so a rename on either side
         * breaks the mapping.
         */
        @Json(name = "android_ble_api")
        var bleApi: String? = null
    }

    // The user part of the session answer, read by the UserSession_*JsonAdapter classes.
    @JsonClass(generateAdapter = true)
    class User {
        @Json
        var details: UserDetails? = null

        @Json(name = "credit_card")
        var card: CreditCard? = null
    }

    @JsonClass(generateAdapter = true)
    class UserDetails {
        @Json(name = "first_name")
        var firstName: String? = null

        @Json(name = "last_name")
        var lastName: String? = null

        @Json
        var setup: Setup? = null
    }

    @JsonClass(generateAdapter = true)
    class Setup {
        @Json
        var email: Verify? = null

        @Json
        var phone: Verify? = null
    }

    @JsonClass(generateAdapter = true)
    class Verify {
        @Json
        var number: String? = null
    }

    @JsonClass(generateAdapter = true)
    class CreditCard {
        /**
         * Read from the "paymethod_id" key inside "credit_card".
         */
        @Json(name = "paymethod_id")
        var paymethodId: String? = null
    }
}
