/*
 * Reads and writes SettingsCategoryDto with Moshi's streaming API. One String adapter serves both
 * key and title, and a list adapter built for List<SettingDto> handles settings. Parsing stores
 * each field in a nullable local. It rejects an explicit null as soon as it is read and rejects a
 * missing field once the object ends.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.settings.api.data.SettingDto

internal class SettingsCategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsCategoryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "settings")

  /**
   * Shared by key and title. The trailing "key" is only the field name that Moshi reports if no
   * adapter is found.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi uses the SettingDto adapter for
   * every entry instead of reading a raw List.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val settingsAdapter: JsonAdapter<List<SettingDto>> =
      moshi.adapter<List<SettingDto>>(Types.newParameterizedType(List::class.java,
      SettingDto::class.java), emptySet(), "settings")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): SettingsCategoryDto {
    var key: String? = null
    var title: String? = null
    var settings: List<SettingDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: 0 is key, 1 is title and 2 is settings. Any other name
      // gives -1, and its value is skipped.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // An empty JSON array is accepted and gives an empty list. Only null is refused.
        2 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
            "settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in the order key, title, settings. When several are missing, the error
    // names key first.
    return SettingsCategoryDto(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: SettingsCategoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("settings")
    settingsAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  /**
   * The 41 only presizes the builder.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingsCategoryDto").append(')')
    }
}
