/*
 * Reads and writes ResponseError.Info.Model as JSON, handling only the name key as a string and
 * skipping every other key with its value.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseError_Info_ModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseError.Info.Model>() {
    private val options = JsonReader.Options.of("name")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Example: {"name":"M","name":"N"} takes index 0 twice, so the last value wins and the Model
     * gets name "N"; with no name key it stays null.
     */
    override fun fromJson(reader: JsonReader): ResponseError.Info.Model {
        var name: String? = null
        var set0 = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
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
        val result = ResponseError.Info.Model()
        if (set0) {
            result.name = name
        }
        return result
    }

    /**
     * Always writes the name key, passing a null name on to the string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseError.Info.Model?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ResponseError.Info.Model").append(')')
    }
}
