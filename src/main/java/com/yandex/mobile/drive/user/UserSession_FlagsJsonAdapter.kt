package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Converts UserSession.Flags to and from a JSON object whose only known key is "android_ble_api",
 * held in the bleApi property. fromJson loops over the object's names and reads the matched value
 * with a String adapter from Moshi. It skips names it does not know and assigns bleApi only when
 * the key was seen. toJson always writes that key from bleApi.
 */
class UserSession_FlagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSession.Flags>() {
    val options: JsonReader.Options = JsonReader.Options.of("android_ble_api")

    /**
     * The last argument gives Moshi the property name bleApi rather than the JSON key.
     */
    val bleApiAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bleApi")

    override fun fromJson(reader: JsonReader): UserSession.Flags {
        reader.beginObject()
        var bleApi: String? = null
        // The set flag lets an absent key leave the default on the new Flags object untouched.
        var bleApi_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bleApi = bleApiAdapter.fromJson(reader)
                    bleApi_set = true
                }
                // Name not listed in options
                -1 -> {
                    reader.skipName()
                    // For an input of {"x": {...}, "android_ble_api": "v"}, the "x" entry is
                    // skipped whole and bleApi becomes "v".
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = UserSession.Flags()
        if (bleApi_set) {
            result.bleApi = bleApi
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UserSession.Flags?) {
        if (value_ == null) {
            // Callers must pass a non-null Flags or wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android_ble_api")
        bleApiAdapter.toJson(writer, value_.bleApi)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the length of "GeneratedJsonAdapter(UserSession.Flags)": 21 + 17 + 1.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("UserSession.Flags")
                .append(')').toString()
    }
}
