/*
 * Converts MenuItemResponse to and from a JSON object with keys action, title and themes, each
 * value handled by an adapter from the supplied Moshi. Parsing fills nullable locals by key
 * position, skips unrecognised keys, and then checks that title and themes were seen. Writing
 * emits the three keys in fixed order and nests the themes object through its own adapter.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MenuItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "themes")

  /**
   * Typed nullable, so a JSON null for action is accepted without error, and a missing action also
   * leaves it null.
   */
  private val actionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "action")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val menuThemesAdapter: JsonAdapter<MenuThemesResponse> =
      moshi.adapter(MenuThemesResponse::class.java, emptySet(), "menuThemes")

  public override fun fromJson(reader: JsonReader): MenuItemResponse {
    var action: String? = null
    var title: String? = null
    var menuThemes: MenuThemesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // action.
          action = actionAdapter.fromJson(reader)
        }
        1 -> {
          // title.
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          // menuThemes.
          menuThemes = menuThemesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuThemes",
              "themes", reader)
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
    // Example: an object with a title and themes but no action builds an item whose action is
    // null; leaving out themes instead throws a missing-property error that names both themes and
    // menuThemes.
    return MenuItemResponse(
        action = action,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        menuThemes = menuThemes ?: throw Util.missingProperty("menuThemes", "themes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MenuItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("themes")
    menuThemesAdapter.toJson(writer, value_.menuThemes)
    writer.endObject()
  }

  /**
   * The capacity 38 is 21 for the prefix, 16 for MenuItemResponse and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MenuItemResponse").append(')')
  }
}
