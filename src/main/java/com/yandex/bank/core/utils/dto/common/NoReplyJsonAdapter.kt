/*
 * Moshi adapter that reads any JSON object into a new NoReply, ignoring its contents, and writes
 * NoReply as the empty object {}.
 */
package com.yandex.bank.core.utils.dto.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class NoReplyJsonAdapter(
    @Suppress("UNUSED_PARAMETER")
    moshi: Moshi,
) : JsonAdapter<NoReply>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): NoReply {
    // Input that is not a JSON object fails here.
    reader.beginObject()
    while (reader.hasNext()) {
        // Options holds no names, so every key falls to else and is skipped along with its value.
        when (reader.selectName(options)) {
            else -> {
                reader.skipName()
                reader.skipValue()
            }
        }
  }
    reader.endObject()
    return NoReply(
    )
}

  override fun toJson(writer: JsonWriter, value_: NoReply?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
}

  override fun toString(): String = "GeneratedJsonAdapter(${"NoReply"})"
}
