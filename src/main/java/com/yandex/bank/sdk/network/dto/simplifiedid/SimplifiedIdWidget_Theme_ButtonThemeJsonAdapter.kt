/*
 * Converts ButtonTheme to and from a JSON object with two required members, "background" and
 * "text_color". The nested background object goes to the Background adapter obtained from Moshi,
 * and the text colour goes to a String adapter. Both adapters are built once in the constructor
 * and reused on every call. Reading accepts keys in any order and skips unknown ones. It checks
 * for absent keys only after the object closes.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GENERATED CODE, DO NOT CHANGE */
internal class SimplifiedIdWidget_Theme_ButtonThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimplifiedIdWidget.Theme.ButtonTheme>() {
    /**
     * Index order drives the when in fromJson: 0 is "background" and 1 is "text_color".
     */
    val options: JsonReader.Options = JsonReader.Options.of("background", "text_color")
  val backgroundAdapter: JsonAdapter<SimplifiedIdWidget.Theme.Background> =
      moshi.adapter(SimplifiedIdWidget.Theme.Background::class.java, emptySet(), "background")
  val textColorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "textColor")

  override fun fromJson(reader: JsonReader): SimplifiedIdWidget.Theme.ButtonTheme {
    reader.beginObject()
    var background: SimplifiedIdWidget.Theme.Background? = null
    var textColor: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> background = backgroundAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("background", "background", reader)
        1 -> textColor = textColorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("textColor", "text_color", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so {"text_color":"x"} throws for the missing background before
    // textColor is looked at.
    return SimplifiedIdWidget.Theme.ButtonTheme(
        background = background ?: throw Util.missingProperty("background", "background", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SimplifiedIdWidget.Theme.ButtonTheme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    // Output uses the JSON name text_color, the same key that fromJson reads.
    writer.name("text_color")
    textColorAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SimplifiedIdWidget.Theme.ButtonTheme").append(')')
  }
}
