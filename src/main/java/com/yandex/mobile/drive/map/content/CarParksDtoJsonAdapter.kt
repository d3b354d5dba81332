/*
 * Converts between a JSON object and CarParksDto, keeping only the "style" key and skipping every
 * other key together with its value. fromJson first collects the value into a local, then copies
 * it onto a new instance once the object is closed. toJson always writes the single "style" name.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarParksDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CarParksDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("style")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "style")

    public override fun fromJson(reader: JsonReader): CarParksDto {
        reader.beginObject()
        var style: String? = null
        // Set only when the key is seen, so an absent key leaves the property at its default null.
        // A repeated key overwrites the local, so the last value wins.
        var style_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    style = stringAdapter.fromJson(reader)
                    style_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CarParksDto()
        if (style_set) {
            result.style = style
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: CarParksDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 prefix characters, 11 for the class name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CarParksDto").append(')')
    }
}
