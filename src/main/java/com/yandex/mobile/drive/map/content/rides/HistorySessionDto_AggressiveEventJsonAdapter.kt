/*
 * Moshi adapter for the nested HistorySessionDto.AggressiveEvent. It maps center to a map Point
 * through the adapter the Moshi instance provides for Point, and description to a nullable String.
 * Keys may come in any order, unknown keys are skipped, and a new event receives only the keys
 * that appeared.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Point

/**
 * JsonAdapter for [HistorySessionDto.AggressiveEvent].
 */
internal class HistorySessionDto_AggressiveEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistorySessionDto.AggressiveEvent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("center", "description")

    /**
     * Decoding center depends on the adapter Moshi resolves for the Point class when this adapter
     * is built.
     */
    private val centerAdapter: JsonAdapter<Point?> =
        moshi.adapter(Point::class.java, emptySet(), "center")

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): HistorySessionDto.AggressiveEvent {
        reader.beginObject()

        var center: Point? = null
        var centerSet = false

        var description: String? = null
        var descriptionSet = false

        while (reader.hasNext()) {
            // Index 0 is center and 1 is description, following the order in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    center = this.centerAdapter.fromJson(reader)
                    centerSet = true
                }

                1 -> {
                    description = this.descriptionAdapter.fromJson(reader)
                    descriptionSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = HistorySessionDto.AggressiveEvent()
        // An absent center or description leaves the property at its default null; a present null
        // also assigns null, but through the flag.
        if (centerSet) {
            result.center = center
        }

        if (descriptionSet) {
            result.description = description
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: HistorySessionDto.AggressiveEvent?) {
        // A null event cannot be written directly; wrapping this adapter with nullSafe turns it
        // into a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("center")
            this.centerAdapter.toJson(writer, value.center)
            writer.name("description")
            this.descriptionAdapter.toJson(writer, value.description)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 55 is 21 for GeneratedJsonAdapter(, 33 for HistorySessionDto.AggressiveEvent and 1 for
        // the parenthesis.
        val sb = StringBuilder(55)
        sb.append("GeneratedJsonAdapter(").append("HistorySessionDto.AggressiveEvent").append(')')
        return sb.toString()
    }
}
