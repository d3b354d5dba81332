/*
 * Converts HistorySessionSegment.Diff to and from a JSON object holding two Point values under
 * "finish" and "start". One Point adapter serves both keys for reading and for writing. Reading
 * records which keys appeared and copies only those into a new Diff after the object closes, so a
 * missing point keeps the Diff default. Writing puts out finish before start, whatever order the
 * input used.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.content.rides.HistorySessionSegment.Diff

class HistorySessionSegment_DiffJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Diff>() {

    /**
     * With this order, "finish" is index 0 and "start" is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(FINISH, START)

    /**
     * This single adapter also reads and writes "start"; the "finish" label passed here is used
     * for both.
     */
    private val pointAdapter: JsonAdapter<Point> = moshi.adapter(
        Point::class.java,
        emptySet(),
        "finish"
    )

    override fun toString(): String = "GeneratedJsonAdapter(HistorySessionSegment.Diff)"

    override fun fromJson(reader: JsonReader): Diff {
        var hasFinish = false
        var hasStart = false

        // The flags stay false for missing keys, which keeps apart {"start": null} (start set to
        // null) and {} (start left at the Diff default).
        var finish: Point? = null
        var start: Point? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    finish = pointAdapter.fromJson(reader)
                    hasFinish = true
                }
                1 -> {
                    // This reuses the same Point adapter as finish, so both points follow one JSON
                    // format.
                    start = pointAdapter.fromJson(reader)
                    hasStart = true
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // Absent keys are not assigned, e.g. {"finish": {...}} yields a Diff whose start is still
        // its default.
        val result = Diff()
        if (hasFinish) result.finish = finish
        if (hasStart) result.start = start

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: Diff?
    ) {
        // Nullable writes need the nullSafe() wrapper; a bare null is refused.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("finish")
        pointAdapter.toJson(writer, value.finish)

        writer.name("start")
        pointAdapter.toJson(writer, value.start)

        writer.endObject()
    }

    private companion object {
        const val FINISH = "finish"
        const val START = "start"
    }
}
