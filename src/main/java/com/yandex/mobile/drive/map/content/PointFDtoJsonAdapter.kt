/*
 * Reads and writes PointFDto as a JSON object with the keys x and y, both nullable doubles.
 * fromJson builds a plain PointFDto, so a subclass instance does not keep its type across a round
 * trip. toJson writes only x and y.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PointFDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointFDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("x", "y")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "x")

    /**
     * The capacity matches the label length: 21 + 9 + 1 = 31.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("PointFDto").append(')')
        }

    override fun fromJson(reader: JsonReader): PointFDto? {
        var x: Double? = null
        var xSet = false
        var y: Double? = null
        var ySet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // The order in options gives 0 for x and 1 for y; -1 skips any other key.
            when (reader.selectName(options)) {
                0 -> {
                    x = this.nullableDoubleAdapter.fromJson(reader)
                    xSet = true
                }
                1 -> {
                    y = this.nullableDoubleAdapter.fromJson(reader)
                    ySet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"y":2} yields x null and y 2.0.
        return PointFDto().apply {
            if (xSet) {
                this.x = x
            }
            if (ySet) {
                this.y = y
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointFDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("x")
        this.nullableDoubleAdapter.toJson(writer, value_.x)

        writer.name("y")
        this.nullableDoubleAdapter.toJson(writer, value_.y)

        writer.endObject()
    }
}
