/*
 * Moshi adapter for HistoryDto. Its only key, sessions, is decoded as a List of HistorySessionDto
 * through a parameterized type, so each element uses the session adapter. Unknown keys are
 * skipped.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [HistoryDto].
 */
internal class HistoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sessions")

    /**
     * The parameterized type keeps the element type, which a raw List class would lose, so
     * elements decode as HistorySessionDto.
     */
    private val sessionsAdapter: JsonAdapter<List<HistorySessionDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HistorySessionDto::class.java),
            emptySet(), "sessions"
        )

    override fun fromJson(reader: JsonReader): HistoryDto {
        reader.beginObject()

        var sessions: List<HistorySessionDto>? = null
        var sessionsSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    sessions = this.sessionsAdapter.fromJson(reader)
                    sessionsSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = HistoryDto()
        // sessions is assigned only when the key appeared: an explicit null still overwrites it,
        // and a missing key leaves the default null.
        if (sessionsSet) {
            result.sessions = sessions
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: HistoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("sessions")
            this.sessionsAdapter.toJson(writer, value.sessions)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 32 is 21 + 10 + 1, the characters of the output string.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("HistoryDto").append(')')
        return sb.toString()
    }
}
