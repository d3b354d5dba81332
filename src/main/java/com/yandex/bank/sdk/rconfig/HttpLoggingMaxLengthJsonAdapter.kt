/*
 * Reads and writes HttpLoggingMaxLength as a JSON object with one integer key, length. fromJson
 * scans the object, decodes length with the Int adapter and requires it to be present and
 * non-null. toJson writes it back under the same key.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HttpLoggingMaxLengthJsonAdapter(moshi: Moshi) : JsonAdapter<HttpLoggingMaxLength>() {
    /**
     * Capacity 42: 21 prefix characters, 20 for the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("HttpLoggingMaxLength").append(')')
          }

    private val options: JsonReader.Options = JsonReader.Options.of("length")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "length")

    public override fun fromJson(reader: JsonReader): HttpLoggingMaxLength {
        var length: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Any Int is taken as is, zero and negatives included; the reader itself
                    // rejects numbers that do not parse as a 32-bit integer.
                    length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length",
                            "length", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HttpLoggingMaxLength(
                length = length ?: throw Util.missingProperty("length", "length", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: HttpLoggingMaxLength?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.endObject()
    }
}
