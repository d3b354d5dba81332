/*
 * Maps WidgetDto.Theme.ButtonTheme to an object with a nested background object and a text_color
 * string, and both are required. The background value is decoded by the Moshi adapter for
 * WidgetDto.Theme.Background, so that adapter's color rules apply inside it. This adapter only
 * checks that each value is present and non-null.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WidgetDto_Theme_ButtonThemeJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetDto.Theme.ButtonTheme>() {
  /**
   * Index 0 is background and index 1 is text_color, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "text_color")

  private val backgroundAdapter: JsonAdapter<WidgetDto.Theme.Background> =
      moshi.adapter(WidgetDto.Theme.Background::class.java, emptySet(), "background")

  private val textColorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "textColor")

  override fun fromJson(reader: JsonReader): WidgetDto.Theme.ButtonTheme {
    var background: WidgetDto.Theme.Background? = null
    var textColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> background = backgroundAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("background", "background", reader)
        // The JSON key is text_color but the property is textColor, and the error messages carry
        // both names.
        1 -> textColor = textColorAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("textColor", "text_color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so when both keys are missing the error names background,
    // not textColor.
    return WidgetDto.Theme.ButtonTheme(
        background = background ?: throw Util.missingProperty("background", "background", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WidgetDto.Theme.ButtonTheme?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, background first and then text_color.
    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.name("text_color")
    textColorAdapter.toJson(writer, value.textColor)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WidgetDto.Theme.ButtonTheme").append(')')
  }
}
