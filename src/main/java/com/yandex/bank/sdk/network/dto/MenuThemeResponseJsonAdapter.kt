/*
 * Reads and writes MenuThemeResponse as a JSON object whose only known key is icon, using a String
 * adapter from the supplied Moshi. Unknown keys are skipped, a null icon fails at once, and a
 * missing icon fails after the object is closed.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MenuThemeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuThemeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon")

  private val iconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

  public override fun fromJson(reader: JsonReader): MenuThemeResponse {
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // icon.
          icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // When icon appears twice, the later value overwrites the earlier one, so only a key that
    // never appeared reaches this throw.
    return MenuThemeResponse(
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MenuThemeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * The capacity 39 is 21 for the prefix, 17 for MenuThemeResponse and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MenuThemeResponse").append(')')
  }
}
