/*
 * Reads and writes WidgetDto.Theme.Background as an object with one required string key, color.
 * fromJson rejects both a JSON null and a missing key, and toJson always writes the key.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WidgetDto_Theme_BackgroundJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetDto.Theme.Background>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color")

  private val colorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  override fun fromJson(reader: JsonReader): WidgetDto.Theme.Background {
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the string adapter returns null, decoding fails here through Util.unexpectedNull,
          // and the error names both the property and the JSON key.
          color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetDto.Theme.Background(
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WidgetDto.Theme.Background?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    colorAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  /**
   * The capacity 48 is the exact length: 21 for the prefix, 26 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WidgetDto.Theme.Background").append(')')
  }
}
