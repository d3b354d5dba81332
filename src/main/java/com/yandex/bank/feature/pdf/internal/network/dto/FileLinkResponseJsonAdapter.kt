/*
 * Moshi adapter for FileLinkResponse. fromJson fills link and expired from an object in any order,
 * ignores extra keys, and builds the class only after the closing brace is read. toJson writes
 * link, then expired. Neither field is parsed, so expired passes through as whatever string the
 * server sent.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FileLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "expired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "link")

  public override fun fromJson(reader: JsonReader): FileLinkResponse {
    var link: String? = null
    var expired: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is link and 1 is expired, matching the order given to Options.of above.
      when (reader.selectName(options)) {
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        1 -> expired = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired",
            "expired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only link is present, the second check throws missingProperty naming expired.
    return FileLinkResponse(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        expired = expired ?: throw Util.missingProperty("expired", "expired", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FileLinkResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("expired")
    stringAdapter.toJson(writer, value.expired)
    writer.endObject()
  }

  /**
   * 38 is 21, plus 16 for FileLinkResponse, plus 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FileLinkResponse").append(')') }
}
