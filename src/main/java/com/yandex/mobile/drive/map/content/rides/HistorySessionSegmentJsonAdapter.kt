/*
 * Converts a HistorySessionSegment to and from a JSON object with the keys "session_id" and
 * "diff". Each value is handled by an adapter that the Moshi instance passed to the constructor
 * supplies, so a nested diff object is parsed by whatever adapter Moshi holds for Diff. Reading
 * walks the object once and records which keys it saw. Only then does it build a new
 * HistorySessionSegment and copy in the values it saw. Writing puts out session_id and then diff,
 * passing null values to the delegate adapters unchanged.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.map.content.rides.HistorySessionSegment.Diff

class HistorySessionSegmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistorySessionSegment>() {
    /**
     * selectName returns a key's index in this list, so "session_id" is 0 and "diff" is 1;
     * reordering the list means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(SESSION_ID, DIFF)

    /**
     * Both delegate adapters are looked up once, when the adapter is constructed, and are reused
     * for every read and write.
     */
    private val sessionIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sessionId"
    )

    private val diffAdapter: JsonAdapter<Diff?> = moshi.adapter(
        Diff::class.java,
        emptySet(),
        "diff"
    )

    override fun toString(): String = "GeneratedJsonAdapter(HistorySessionSegment)"

    override fun fromJson(reader: JsonReader): HistorySessionSegment {
        // Only fields present in the JSON are assigned to the result
        var hasSessionId = false
        var hasDiff = false

        // The has flags tell a key holding JSON null apart from a missing key: {"session_id":
        // null} sets hasSessionId and stores null, while {} leaves the result's own default in
        // place.
        var sessionId: String? = null
        var diff: Diff? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    sessionId = sessionIdAdapter.fromJson(reader)
                    hasSessionId = true
                }
                1 -> {
                    diff = diffAdapter.fromJson(reader)
                    hasDiff = true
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

        // The result is built only after endObject, so the no-argument constructor supplies the
        // values for any missing keys.
        val result = HistorySessionSegment()
        if (hasSessionId) result.sessionId = sessionId
        if (hasDiff) result.diff = diff

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: HistorySessionSegment?
    ) {
        // A top-level null is rejected here; callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("session_id")
        sessionIdAdapter.toJson(writer, value.sessionId)

        writer.name("diff")
        diffAdapter.toJson(writer, value.diff)

        writer.endObject()
    }

    private companion object {
        const val SESSION_ID = "session_id"
        const val DIFF = "diff"
    }
}
