/*
 * Converts FineDto to and from a JSON object holding violation_latitude and violation_longitude.
 * fromJson gathers both values in locals before it builds the DTO, and toJson writes both keys in
 * that order.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FineDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FineDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("violation_latitude", "violation_longitude")

    /**
     * The boxed Double type lets a JSON null decode to null instead of failing, and one adapter
     * covers both coordinates.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    /**
     * The capacity is the exact label length: 21 characters of prefix with its opening
     * parenthesis, 7 for FineDto and 1 for the closing parenthesis, 29 in all.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("FineDto").append(')')
        }

    override fun fromJson(reader: JsonReader): FineDto? {
        var lat: Double? = null
        var latSet = false
        var lng: Double? = null
        var lngSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is violation_latitude and 1 is violation_longitude, as options orders them;
            // -1 marks any other key, whose name and value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    lat = this.nullableDoubleAdapter.fromJson(reader)
                    latSet = true
                }
                1 -> {
                    lng = this.nullableDoubleAdapter.fromJson(reader)
                    lngSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FineDto().apply {
            // An absent key leaves the null default, and a key given more than once keeps its last
            // value.
            if (latSet) {
                this.lat = lat
            }
            if (lngSet) {
                this.lng = lng
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FineDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("violation_latitude")
        this.nullableDoubleAdapter.toJson(writer, value_.lat)

        writer.name("violation_longitude")
        this.nullableDoubleAdapter.toJson(writer, value_.lng)

        writer.endObject()
    }
}
