/*
 * Reads and writes ResponseError.Info.Car as JSON, handling only the number key as a string and
 * skipping every other key with its value.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseError_Info_CarJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseError.Info.Car>() {
    private val options = JsonReader.Options.of("number")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "number")

    /**
     * Example: {"number":"A1","x":2} takes index 0 for number, then -1 for x, which is skipped,
     * giving a Car with number "A1"; an empty object gives number null.
     */
    override fun fromJson(reader: JsonReader): ResponseError.Info.Car {
        var number: String? = null
        var set0 = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = stringAdapter.fromJson(reader)
                    set0 = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ResponseError.Info.Car()
        if (set0) {
            result.number = number
        }
        return result
    }

    /**
     * Always writes the number key, passing a null number on to the string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseError.Info.Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ResponseError.Info.Car").append(')')
    }
}
