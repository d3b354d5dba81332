package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonWriter
import kotlin.collections.SetsKt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class UserSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSession>() {
    val options: JsonReader.Options = JsonReader.Options.of("flags")

    val flagsAdapter: JsonAdapter<UserSession.Flags?> = moshi.adapter(UserSession.Flags::class.java,
            S_2.e(), "flags")

    override fun fromJson(reader: JsonReader): UserSession {
        reader.c()
        var flags: UserSession.Flags? = null
        var flags_set = false
        while (reader.hasNext()) {
            // Branch 0 is "flags", its place in options; a repeated key overwrites the earlier
            // value.
            when (reader.w(options)) {
                0 -> {
                    flags = flagsAdapter.fromJson(reader)
                    flags_set = true
                }
                // Name not listed in options
                -1 -> {
                    reader.A()
                    reader.p0()
                }
            }
        }
        reader.e()
        val result = UserSession()
        // Only a key that is present assigns, so an absent key keeps the class default and an
        // explicit null replaces it.
        if (flags_set) {
            result.flags = flags
        }
        return result
    }

    override fun toJson(writer: l_2, value_: UserSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // The key is written even when flags is null.
        writer.r("flags")
        flagsAdapter.toJson(writer, value_.flags)
        writer.i()
    }

    override fun toString(): String {
        // Capacity 33 = 21 for the prefix + 11 for the name + 1 for the bracket.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("UserSession")
                .append(')').toString()
    }
}
