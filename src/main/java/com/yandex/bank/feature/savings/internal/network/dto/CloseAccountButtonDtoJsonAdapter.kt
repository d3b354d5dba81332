/*
 * Reads and writes CloseAccountButtonDto as a JSON object with the keys "layout_id", "title",
 * "action" and "icon". fromJson collects values into nullable locals while walking the object and
 * skips unknown keys. It constructs the DTO after endObject and throws if a required string is
 * absent or null. toJson emits all four keys in a fixed order, sending the strings to one shared
 * string adapter and the icon to a Themes<String> adapter.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

public class CloseAccountButtonDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CloseAccountButtonDto>() {
  /**
   * The index of each name here is the case matched in fromJson's when, so any reordering of this
   * list must be mirrored there.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("layout_id", "title", "action", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "layoutId")

  /**
   * Types.newParameterizedType keeps the String type argument, so Moshi resolves an adapter for
   * Themes<String> rather than for the raw Themes class.
   */
  private val themesStringAdapter: JsonAdapter<Themes<String>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "icon")

  public override fun fromJson(reader: JsonReader): CloseAccountButtonDto {
    var layoutId: String? = null
    var title: String? = null
    var action: String? = null
    var icon: Themes<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layoutId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutId",
            "layout_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        // Unlike the three strings, icon takes whatever the adapter returns, including null,
        // because the property is nullable.
        3 -> icon = themesStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CloseAccountButtonDto(
        layoutId = layoutId ?: throw Util.missingProperty("layoutId", "layout_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        icon = icon
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CloseAccountButtonDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout_id")
    stringAdapter.toJson(writer, value_.layoutId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    // The name is written unconditionally, so a null icon is handed to themesStringAdapter to
    // write.
    writer.name("icon")
    themesStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CloseAccountButtonDto").append(')') }
}
