/*
 * Converts GetProEventsResponse to and from a JSON object with one required "events" array,
 * passing the elements to a ProEventResponse list adapter from Moshi. fromJson skips unknown keys
 * and fails on a null or missing array after the object closes. toJson writes the one key back.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetProEventsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProEventsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val eventsAdapter: JsonAdapter<List<ProEventResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProEventResponse::class.java),
      emptySet(), "events")

  public override fun fromJson(reader: JsonReader): GetProEventsResponse {
    var events: List<ProEventResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An "events": null entry throws here rather than producing an empty list.
          events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be skipped to leave the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetProEventsResponse(
        events = events ?: throw Util.missingProperty("events", "events", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetProEventsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      // The 42 is only an initial capacity hint for the builder.
      append("GeneratedJsonAdapter(").append("GetProEventsResponse").append(')')
    }
}
