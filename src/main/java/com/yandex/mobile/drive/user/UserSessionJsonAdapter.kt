/*
 * Converts UserSession to and from a JSON object with one known key, "flags", and hands the nested
 * value to a Flags adapter taken from Moshi. fromJson reads names in any order and skips any key
 * it does not know. It then builds a fresh UserSession and sets flags only when the key was
 * present. toJson always writes the "flags" key, whatever its value.
 */
package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class UserSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSession>() {
    /**
     * selectName returns the index into this list, so 0 means "flags" and -1 means an unknown
     * name.
     */
    val options: JsonReader.Options = JsonReader.Options.of("flags")

    val flagsAdapter: JsonAdapter<UserSession.Flags?> = moshi.adapter(UserSession.Flags::class.java,
            emptySet(), "flags")

    override fun fromJson(reader: JsonReader): UserSession {
        reader.beginObject()
        var flags: UserSession.Flags? = null
        // This tracks whether the key was seen, which is separate from whether its value was null.
        // An absent key and an explicit null both end with flags left null here.
        var flags_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    flags = flagsAdapter.fromJson(reader)
                    flags_set = true
                }
                // Name not listed in options
                -1 -> {
                    // Skipping the name and then the whole value, nested objects included, keeps
                    // the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = UserSession()
        if (flags_set) {
            // If "flags" appears twice, the later value wins, because each read overwrites the
            // local.
            result.flags = flags
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UserSession?) {
        if (value_ == null) {
            // A null top-level value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flags")
        flagsAdapter.toJson(writer, value_.flags)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is exactly the length of "GeneratedJsonAdapter(UserSession)": 21 + 11 + 1.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("UserSession")
                .append(')').toString()
    }
}
