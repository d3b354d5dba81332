/*
 * Converts WidgetDto.Theme.Image to and from an object whose size_type key holds a
 * WidgetDto.Theme.Image.Type and whose url key holds a string, and both are required. fromJson
 * collects the two values while scanning and builds the Image after endObject. A null or absent
 * key fails with an error naming the field.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WidgetDto_Theme_ImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetDto.Theme.Image>() {
  /**
   * The JSON name size_type differs from the property name type, and this mapping lives only in
   * this list and in the name written by toJson, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size_type", "url")

  private val typeAdapter: JsonAdapter<WidgetDto.Theme.Image.Type> =
      moshi.adapter(WidgetDto.Theme.Image.Type::class.java, emptySet(), "type")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): WidgetDto.Theme.Image {
    var type: WidgetDto.Theme.Image.Type? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, if the Type adapter yields null for "size_type", this throws unexpectedNull
        // with "type" and "size_type".
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "size_type",
            reader)
        1 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue because selectName leaves an unmatched name
          // unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetDto.Theme.Image(
        type = type ?: throw Util.missingProperty("type", "size_type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WidgetDto.Theme.Image?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size_type")
    typeAdapter.toJson(writer, value.type)
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WidgetDto.Theme.Image").append(')')
  }
}
