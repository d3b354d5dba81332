/*
 * Converts AuthenticationTrackInfo to and from a JSON object. fromJson collects both keys, in any
 * order, into locals and builds the object only after the object closes. toJson writes both keys
 * in a fixed order through one shared String adapter.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationTrackInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<AuthenticationTrackInfo>() {
  /**
   * selectName returns 0 for track_id, 1 for operation_id and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("track_id", "operation_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackId")

  override fun fromJson(reader: JsonReader): AuthenticationTrackInfo {
    var trackId: String? = null
    var operationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, and a repeated key simply overwrites the earlier value.
        0 -> trackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackId",
            "track_id", reader)

        1 -> operationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationId",
            "operation_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws missingProperty; for
    // example, {"track_id":"a"} fails on operation_id.
    return AuthenticationTrackInfo(
        trackId = trackId ?: throw Util.missingProperty("trackId", "track_id", reader),
        operationId = operationId ?: throw Util.missingProperty("operationId", "operation_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationTrackInfo?) {
    // A null value throws, so callers that need nulls must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("track_id")
    stringAdapter.toJson(writer, value_.trackId)
    writer.name("operation_id")
    stringAdapter.toJson(writer, value_.operationId)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length: 21 for the prefix, 23 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AuthenticationTrackInfo").append(')')
  }
}
