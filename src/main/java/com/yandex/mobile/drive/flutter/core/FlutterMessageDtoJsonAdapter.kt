/*
 * Reads and writes FlutterMessageDto as a JSON object with the keys type and data, using one
 * shared String adapter for both values. fromJson collects values into locals during a single
 * pass. It then copies only the keys it saw onto a fresh instance. toJson rejects a null value and
 * writes both keys.
 */
package com.yandex.mobile.drive.flutter.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class FlutterMessageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlutterMessageDto>() {
    private val options: Options = Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FlutterMessageDto").append(')')
    }

    override fun fromJson(reader: JsonReader): FlutterMessageDto {
        var type: String? = null
        var data: String? = null
        var typeSet = false
        var dataSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    typeSet = true
                }
                1 -> {
                    data = stringAdapter.fromJson(reader)
                    dataSet = true
                }
                -1 -> {
                    // selectName has not consumed an unknown key. Its name and then its whole
                    // value, nested or not, are skipped so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = FlutterMessageDto()
        if (typeSet) {
            result.type = type
        }
        if (dataSet) {
            result.data = data
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FlutterMessageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written. A null field goes through the String adapter as a JSON
        // null, which the writer drops when serializeNulls is off.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("data")
        stringAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
