/*
 * Reads and writes SegmentGeometryDto as a JSON object whose single known key is "coordinates", an
 * array of Point. The list adapter comes from Moshi for List<Point> and converts each element
 * through the Point adapter registered there. Other keys are skipped. The parsed list is assigned
 * to a new SegmentGeometryDto only if the key appeared.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.mapkit.geometry.Point

class SegmentGeometryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentGeometryDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

    /**
     * The parameterized type makes Moshi convert each array element as a Point; the order of
     * elements is kept.
     */
    private val coordinatesAdapter: JsonAdapter<List<Point>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Point::class.java),
        emptySet(),
        "coordinates"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SegmentGeometryDto)"

    override fun fromJson(reader: JsonReader): SegmentGeometryDto {
        var hasCoordinates = false
        var coordinates: List<Point>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "coordinates": [] gives an empty list, while "coordinates": null sets
                    // hasCoordinates and stores null.
                    coordinates = coordinatesAdapter.fromJson(reader)
                    hasCoordinates = true
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = SegmentGeometryDto()
        // Without the key, coordinates stays at its null default.
        if (hasCoordinates) result.coordinates = coordinates

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: SegmentGeometryDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("coordinates")
        // A null list is handed to the delegate adapter as it is.
        coordinatesAdapter.toJson(writer, value.coordinates)

        writer.endObject()
    }
}
