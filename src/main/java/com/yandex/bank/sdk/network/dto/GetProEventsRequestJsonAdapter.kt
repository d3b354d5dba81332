/*
 * Converts GetProEventsRequest to and from a JSON object with one required "event_types" array of
 * strings, using a List<String> adapter fetched from Moshi at construction. fromJson accepts only
 * that key and skips any others with their values. It throws if the array is null or absent.
 * toJson writes the single key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetProEventsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProEventsRequest>() {
  /**
   * This is a one-entry table, so selectName returns 0 for "event_types" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_types")

  private val eventsTypesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "eventsTypes")

  public override fun fromJson(reader: JsonReader): GetProEventsRequest {
    var eventsTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventsTypes = eventsTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventsTypes",
              "event_types", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, eventsTypes is still null here, which raises a missing-property
    // error.
    return GetProEventsRequest(
        eventsTypes = eventsTypes ?: throw Util.missingProperty("eventsTypes", "event_types",
            reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetProEventsRequest?) {
    if (value_ == null) {
      // Null input is refused; a nullSafe wrapper is needed for nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_types")
    eventsTypesAdapter.toJson(writer, value_.eventsTypes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetProEventsRequest").append(')')
    }
}
