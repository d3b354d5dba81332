/*
 * Reads and writes NotificationTheme JSON objects with Moshi. fromJson collects background, icon
 * and text_color through one shared non-null String adapter and close_button_theme through a
 * CloseButtonTheme adapter. It constructs the theme only after the object closes and throws when a
 * required string is missing or null. toJson writes the four keys in a fixed order and rejects a
 * null theme.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NotificationThemeJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationTheme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("background", "icon", "text_color",
  "close_button_theme")

  /**
   * Shared by background, icon and text_color; it yields null for a JSON null, which fromJson
   * turns into an error for each of the three.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "background")

  private val closeButtonThemeAdapter: JsonAdapter<CloseButtonTheme> =
      moshi.adapter(CloseButtonTheme::class.java, emptySet(), "closeButtonTheme")

  public override fun fromJson(reader: JsonReader): NotificationTheme {
    var background: String? = null
    var icon: String? = null
    var textColor: String? = null
    var closeButtonTheme: CloseButtonTheme? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
            "background", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        2 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "text_color", reader)
        // No null check here: a null or absent close_button_theme leaves closeButtonTheme null,
        // matching the nullable constructor parameter.
        3 -> closeButtonTheme = closeButtonThemeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required strings are checked in argument order, so when icon and text_color are both absent
    // the error names icon.
    return NotificationTheme(
        background = background ?: throw Util.missingProperty("background", "background", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
        closeButtonTheme = closeButtonTheme
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NotificationTheme?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    stringAdapter.toJson(writer, `value`.background)
    writer.name("icon")
    stringAdapter.toJson(writer, `value`.icon)
    writer.name("text_color")
    stringAdapter.toJson(writer, `value`.textColor)
    writer.name("close_button_theme")
    closeButtonThemeAdapter.toJson(writer, `value`.closeButtonTheme)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the result: 20 + 1 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("NotificationTheme").append(')') }
}
