/*
 * Converts MenuThemesResponse to and from a JSON object with keys dark and light, both nested
 * objects handled by one shared MenuThemeResponse adapter. Parsing skips unknown keys and rejects
 * a null for either key immediately. After the object closes it requires that both keys were seen.
 * Writing emits dark and then light.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MenuThemesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuThemesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dark", "light")

  /**
   * A single adapter instance serves both keys because both hold MenuThemeResponse.
   */
  private val menuThemeResponseAdapter: JsonAdapter<MenuThemeResponse> =
      moshi.adapter(MenuThemeResponse::class.java, emptySet(), "dark")

  public override fun fromJson(reader: JsonReader): MenuThemesResponse {
    var dark: MenuThemeResponse? = null
    var light: MenuThemeResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // dark.
          dark = menuThemeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark",
              "dark", reader)
        }
        1 -> {
          // light.
          light = menuThemeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light",
              "light", reader)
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
    // Example: an object holding only dark reads that theme and then throws here for the missing
    // light, naming light in the error.
    return MenuThemesResponse(
        dark = dark ?: throw Util.missingProperty("dark", "dark", reader),
        light = light ?: throw Util.missingProperty("light", "light", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MenuThemesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dark")
    menuThemeResponseAdapter.toJson(writer, value_.dark)
    writer.name("light")
    menuThemeResponseAdapter.toJson(writer, value_.light)
    writer.endObject()
  }

  /**
   * The capacity 40 is 21 for the prefix, 18 for MenuThemesResponse and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MenuThemesResponse").append(')')
  }
}
