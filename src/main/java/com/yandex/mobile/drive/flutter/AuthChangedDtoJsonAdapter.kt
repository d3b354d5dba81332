/*
 * Converts AuthChangedDto to and from a JSON object with the keys userId and authToken. fromJson
 * reads each pair into locals and records which keys appeared. It then builds the DTO and copies
 * in only those values. toJson writes both keys in a fixed order. One String adapter taken from
 * the given Moshi serves both fields.
 */
package com.yandex.mobile.drive.flutter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthChangedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthChangedDto>() {
    /**
     * The index order here is what selectName returns: 0 for userId, 1 for authToken, and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "authToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "userId")

    override fun fromJson(reader: JsonReader): AuthChangedDto {
        var userId: String? = null
        var authToken: String? = null
        var userId_set = false
        var authToken_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    userId_set = true
                }
                1 -> {
                    authToken = stringAdapter.fromJson(reader)
                    authToken_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AuthChangedDto()
        // The flag tells an absent key from an explicit null. An absent key keeps the DTO default,
        // and a repeated key keeps its last value.
        if (userId_set) {
            result.userId = userId
        }
        if (authToken_set) {
            result.authToken = authToken
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AuthChangedDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("authToken")
        stringAdapter.toJson(writer, value_.authToken)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AuthChangedDto").append(')')
    }
}
