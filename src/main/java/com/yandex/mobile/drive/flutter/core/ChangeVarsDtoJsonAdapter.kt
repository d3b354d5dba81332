/*
 * Converts ChangeVarsDto to and from a JSON object whose only key is location. The value itself
 * goes through the PointDto adapter that Moshi supplies. fromJson skips every other key and sets
 * location only if that key appeared. toJson always writes the key.
 */
package com.yandex.mobile.drive.flutter.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.map.content.PointDto

internal class ChangeVarsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeVarsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val locationAdapter: JsonAdapter<PointDto> = moshi.adapter(PointDto::class.java,
        emptySet(), "location")

    override fun fromJson(reader: JsonReader): ChangeVarsDto {
        var location: PointDto? = null
        var location_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for location and -1 for any other name; for -1, both the name
            // and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    location = locationAdapter.fromJson(reader)
                    location_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ChangeVarsDto()
        // An input such as {} leaves location at its default.
        if (location_set) {
            result.location = location
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ChangeVarsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    /**
     * Capacity 35 is 21 for the prefix, 13 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChangeVarsDto").append(')')
    }
}
