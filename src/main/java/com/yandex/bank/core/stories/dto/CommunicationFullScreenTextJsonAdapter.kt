/*
 * Reads and writes CommunicationFullScreenText with Moshi. It makes one pass over the object's
 * keys, using field adapters created once in the constructor and skipping any unknown key. text is
 * mandatory and alignment may be absent or null. toJson always emits text first, then alignment.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommunicationFullScreenTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommunicationFullScreenText>() {
  /**
   * Index 0 is text and index 1 is alignment, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "alignment")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val alignmentAdapter: JsonAdapter<HorizontalAlignment?> =
      moshi.adapter(HorizontalAlignment::class.java, emptySet(), "alignment")

  /**
   * 49 = 21 characters for the prefix + 27 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CommunicationFullScreenText").append(')')
    }

  override fun fromJson(reader: JsonReader): CommunicationFullScreenText {
    var text: String? = null
    var alignment: HorizontalAlignment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // An explicit "text": null throws here. A repeated text key overwrites the earlier
          // value.
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> alignment = alignmentAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // An unmatched name is left unread by selectName, so it is skipped together with its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommunicationFullScreenText(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        alignment = alignment
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommunicationFullScreenText?) {
    // Only non-null values can be written. Callers with a nullable value need the nullSafe wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("alignment")
    alignmentAdapter.toJson(writer, value_.alignment)
    writer.endObject()
  }
}
