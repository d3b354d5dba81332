/*
 * Converts PointDto to and from a JSON object with lat and lon keys, both handled by one shared
 * Double adapter. fromJson always builds a plain PointDto, so it never produces subclass
 * instances.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PointDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PointDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * The boxed Double lets the adapter hold JSON null. It serves both lat and lon; "lat" is only
     * the label passed to Moshi.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    public override fun fromJson(reader: JsonReader): PointDto {
        reader.beginObject()
        var lat: Double? = null
        var lon: Double? = null
        var lat_set = false
        var lon_set = false
        while (reader.hasNext()) {
            // Example: {"lon":37.6,"lat":55.7} gives index 1 and then 0, so key order is
            // irrelevant, while {"lat":1} leaves lon null.
            when (reader.selectName(options)) {
                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                    lat_set = true
                }
                1 -> {
                    lon = doubleAdapter.fromJson(reader)
                    lon_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = PointDto()
        if (lat_set) {
            result.lat = lat
        }
        if (lon_set) {
            result.lon = lon
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: PointDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 prefix characters, 8 for PointDto and one parenthesis.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PointDto").append(')')
    }
}
