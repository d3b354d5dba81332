/*
 * Moshi adapter for HistorySessionDto that hands segment, track and aggressive_events to adapters
 * for HistorySessionSegment, RideTrackFeaturesDto and a List of AggressiveEvent, all fetched once
 * from Moshi when the adapter is built. fromJson records each seen key in a local plus a flag,
 * then applies them to a new HistorySessionDto after the object closes. toJson writes the three
 * keys back in the same order.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [HistorySessionDto].
 */
internal class HistorySessionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistorySessionDto>() {

    /**
     * Order gives the selectName indices: segment 0, track 1, aggressive_events 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "segment", "track",
        "aggressive_events"
    )

    private val segmentAdapter: JsonAdapter<HistorySessionSegment?> =
        moshi.adapter(HistorySessionSegment::class.java, emptySet(), "segment")

    private val trackAdapter: JsonAdapter<RideTrackFeaturesDto?> =
        moshi.adapter(RideTrackFeaturesDto::class.java, emptySet(), "track")

    /**
     * The last argument is the property name aggressiveEvents, while the JSON key in options is
     * aggressive_events.
     */
    private val aggressiveEventsAdapter: JsonAdapter<List<HistorySessionDto.AggressiveEvent>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                HistorySessionDto.AggressiveEvent::class.java), emptySet(), "aggressiveEvents"
        )

    override fun fromJson(reader: JsonReader): HistorySessionDto {
        reader.beginObject()

        var segment: HistorySessionSegment? = null
        var segmentSet = false

        var track: RideTrackFeaturesDto? = null
        var trackSet = false

        var aggressiveEvents: List<HistorySessionDto.AggressiveEvent>? = null
        var aggressiveEventsSet = false

        while (reader.hasNext()) {
            // A repeated key is read again, and the later value replaces the earlier one because
            // the local is simply reassigned.
            when (reader.selectName(this.options)) {
                0 -> {
                    segment = this.segmentAdapter.fromJson(reader)
                    segmentSet = true
                }

                1 -> {
                    track = this.trackAdapter.fromJson(reader)
                    trackSet = true
                }

                2 -> {
                    aggressiveEvents = this.aggressiveEventsAdapter.fromJson(reader)
                    aggressiveEventsSet = true
                }

                -1 -> {
                    // Unrecognised keys are skipped whole, nested objects included, so they do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = HistorySessionDto()
        // Flags rather than null checks decide assignment, so {"track": null} sets track to null
        // while a missing track leaves the constructor default.
        if (segmentSet) {
            result.segment = segment
        }

        if (trackSet) {
            result.track = track
        }

        if (aggressiveEventsSet) {
            result.aggressiveEvents = aggressiveEvents
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: HistorySessionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Output always lists all three keys; nulls are passed to the field adapters and the
            // writer decides whether they appear.
            writer.beginObject()
            writer.name("segment")
            this.segmentAdapter.toJson(writer, value.segment)
            writer.name("track")
            this.trackAdapter.toJson(writer, value.track)
            writer.name("aggressive_events")
            this.aggressiveEventsAdapter.toJson(writer, value.aggressiveEvents)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 39 is 21 for GeneratedJsonAdapter(, 17 for HistorySessionDto and 1 for the parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("HistorySessionDto").append(')')
        return sb.toString()
    }
}
