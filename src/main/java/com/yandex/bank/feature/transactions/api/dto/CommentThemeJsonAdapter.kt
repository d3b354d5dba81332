/*
 * Converts CommentTheme to and from JSON through Moshi. fromJson loops over the object's keys and
 * fills two nullable locals from background_color and text_color, skipping unknown keys. It then
 * requires both values before constructing the object. toJson always writes the same two keys in
 * declaration order.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CommentThemeJsonAdapter(moshi: Moshi) : JsonAdapter<CommentTheme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("background_color",
      "text_color")

  /**
   * Both color keys reuse this single String adapter, since they share the same type and null
   * handling.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "background")

  @Suppress("RestrictedApi")
  public override fun fromJson(reader: JsonReader): CommentTheme {
    var background: String? = null
    var textColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key, for example background and
        // background_color, to aid debugging.
        0 -> background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
            "background_color", reader)
        1 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "text_color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both colors are mandatory: a key missing from the object throws here, after endObject has
    // already consumed the object.
    return CommentTheme(
        background = background ?: throw Util.missingProperty("background", "background_color",
            reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader)
    )
  }

  @Suppress("RestrictedApi")
  public override fun toJson(writer: JsonWriter, value_: CommentTheme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background_color")
    stringAdapter.toJson(writer, value_.background)
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }

  /**
   * 34 is 21 prefix characters, plus 12 for CommentTheme, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CommentTheme").append(')') }
}
