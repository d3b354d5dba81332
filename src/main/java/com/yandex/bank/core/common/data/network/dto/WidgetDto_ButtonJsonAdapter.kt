/*
 * Converts WidgetDto.Button to and from a JSON object with a single required key, text. Unknown
 * keys are skipped when reading. A null or absent text fails.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetDto_ButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WidgetDto.Button>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val textAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "text")

  override fun fromJson(reader: JsonReader): WidgetDto.Button {
    var text: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for text fails at once through Util.unexpectedNull, before the object is
        // finished.
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are dropped so extra fields in the JSON do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If text never appeared, Util.missingProperty builds the error instead of returning a Button.
    return WidgetDto.Button(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WidgetDto.Button?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * Capacity 38 equals 21 for the prefix, 16 for WidgetDto.Button and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WidgetDto.Button").append(')')
    }
}
