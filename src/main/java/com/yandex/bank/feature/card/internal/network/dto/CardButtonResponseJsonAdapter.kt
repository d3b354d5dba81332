/*
 * Converts CardButtonResponse to and from a JSON object holding the string fields "title" and
 * "action". One String adapter serves both fields. fromJson matches names by index and keeps the
 * last value seen for each. After endObject it checks that both fields arrived. toJson writes
 * title, then action.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for CardButtonResponse
 */
internal class CardButtonResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardButtonResponse>() {

  /**
   * Index 0 is title and index 1 is action, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): CardButtonResponse {
    var title: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null title throws immediately, and the message carries both the Kotlin and the
        // JSON name.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its full value are skipped, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws a missing-property error here. For example, {"title":"X"} passes the
    // loop but fails on action.
    return CardButtonResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action =   action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardButtonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardButtonResponse").append(')')
  }
}
