/*
 * Reads and writes one TimeArea as a JSON object with the keys "duration" and "coords", passing
 * the number to a boxed Long adapter and the list to a List<Point> adapter, both from Moshi. Key
 * order in the input does not matter. selectName maps each name to its index in options, the
 * values are held in locals, and the object is built only after endObject.
 */
package com.yandex.mobile.drive.map.content.scanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.content.scanner.ScannerArea.TimeArea

class ScannerArea_TimeAreaJsonAdapter(moshi: Moshi) : JsonAdapter<TimeArea>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "coords")

    /**
     * javaObjectType asks Moshi for the boxed Long, whose adapter reads a JSON null as null and
     * does not fail the way a primitive long would.
     */
    private val durationAdapter = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "duration")

    private val coordsAdapter = moshi.adapter<List<Point>?>(
            Types.newParameterizedType(List::class.java, Point::class.java),
            emptySet(), "coords")

    override fun fromJson(reader: JsonReader): TimeArea {
        var coords: List<Point>? = null
        var duration: Long? = null
        var coords_set = false
        var duration_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"coords": [...], "extra": 1, "duration": 30} yields index 1, then -1,
            // which skips both the name and the value, then 0.
            when (reader.selectName(options)) {
                0 -> {
                    duration = durationAdapter.fromJson(reader)
                    duration_set = true
                }
                1 -> {
                    coords = coordsAdapter.fromJson(reader)
                    coords_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeArea().apply {
            // Keys absent from the input leave the matching property at its default of null.
            if (duration_set) this.duration = duration
            if (coords_set) this.coords = coords
        }
    }

    override fun toJson(writer: JsonWriter, value: TimeArea?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("coords")
        coordsAdapter.toJson(writer, value.coords)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScannerArea.TimeArea)"
    }
}
