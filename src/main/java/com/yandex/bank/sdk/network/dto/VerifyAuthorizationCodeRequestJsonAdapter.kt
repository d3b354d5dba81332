/*
 * Converts VerifyAuthorizationCodeRequest to and from a JSON object with two string fields, code
 * and track_id. A single String adapter from Moshi serves both fields. fromJson loops over the
 * keys, skips unknown ones and requires both fields to be present and non-null before it builds
 * the request.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *     "code": "1111",
 *     "track_id": "6722e47d22c3057364d16d98"
 * }
 * ```
 */
internal class VerifyAuthorizationCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyAuthorizationCodeRequest>() {
    /**
     * selectName yields 0 for code, 1 for track_id and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "track_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): VerifyAuthorizationCodeRequest {
        var code: String? = null
        var trackId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)

                // Errors report both the Kotlin name trackId and the JSON name track_id.
                1 -> trackId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackId", "track_id", reader)

                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both properties are required, so a body holding only code throws for the missing
        // trackId, but only after the whole object has been read.
        return VerifyAuthorizationCodeRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            trackId = trackId ?: throw Util.missingProperty("trackId", "track_id", reader)
        )
    }

    /**
     * Writes code before track_id, and throws on a null value rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VerifyAuthorizationCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("track_id")
        stringAdapter.toJson(writer, value_.trackId)
        writer.endObject()
    }

    /**
     * Capacity 52 is the exact length of the result: 21 characters, plus 30 for the class name,
     * plus 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("VerifyAuthorizationCodeRequest").append(')')
    }
}
