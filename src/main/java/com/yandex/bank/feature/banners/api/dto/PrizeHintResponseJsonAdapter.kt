/*
 * Converts PrizeHintResponse to and from a two-key JSON object with Moshi. fromJson fills hintId
 * and text from hint_id and text through one non-null String adapter, ignores other keys, and
 * builds the response after the closing brace. toJson writes the same two keys in that order.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrizeHintResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeHintResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hint_id", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hintId")

  public override fun fromJson(reader: JsonReader): PrizeHintResponse {
    var hintId: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is hint_id and 1 is text, following the order given to options; -1 marks any other
      // key.
      when (reader.selectName(options)) {
        0 -> hintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hintId", "hint_id",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null fails inside the loop, while an absent key fails here; hintId is checked before
    // text.
    return PrizeHintResponse(
        hintId = hintId ?: throw Util.missingProperty("hintId", "hint_id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PrizeHintResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hint_id")
    stringAdapter.toJson(writer, `value`.hintId)
    writer.name("text")
    stringAdapter.toJson(writer, `value`.text)
    writer.endObject()
  }

  /**
   * Capacity 39 = 20 + 1 + 17 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("PrizeHintResponse").append(')') }
}
