/*
 * Converts Widget.Background, an object whose only key is "color", to and from JSON. Reading scans
 * the keys, accepts "color" through a non-null String adapter, and skips any other key. After the
 * object closes, it fails if color never appeared.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.banners.impl.data.network.dto.Widget.Background

class Widget_BackgroundJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Background>() {
  /**
   * Index 0 returned by selectName means "color"; -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color")

  private val colorAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "color")

  override fun fromJson(reader: JsonReader): Background {
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "color": null fails here rather than producing a Background with a null
        // color.
        0 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The extra key's name and value are both consumed, so {"color":"x","alpha":1} still
          // decodes.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the object closes; {} throws missingProperty for color.
    return Background(
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  /**
   * Null is refused; wrap with nullSafe() to allow writing it.
   */
  override fun toJson(writer: JsonWriter, value_: Background?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("Widget.Background").append(')') }
}
