/*
 * Reads and writes SettingPropertyDto as a JSON object through Moshi, using one adapter per field
 * fetched at construction. fromJson matches names against the options table in the order type,
 * boolean_value, action, skips any other name with its value, and calls the constructor directly
 * because no parameter has a default. toJson writes all three names.
 */
package com.yandex.bank.feature.settings.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingPropertyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingPropertyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "boolean_value", "action")

  private val typeAdapter: JsonAdapter<SettingPropertyDto.Type> =
      moshi.adapter(SettingPropertyDto.Type::class.java, emptySet(), "type")

  /**
   * Boxed Boolean type, so a JSON null for boolean_value reads as null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "booleanValue")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "action")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SettingPropertyDto").append(')') }

  override fun fromJson(reader: JsonReader): SettingPropertyDto {
    reader.beginObject()
    var type: SettingPropertyDto.Type? = null
    var accu1: Boolean? = null
    var accu2: String? = null
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> accu1 = booleanAdapter.fromJson(reader)
        2 -> accu2 = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // type is the only required field: an explicit null fails at its branch with unexpectedNull,
    // and absence fails here with missingProperty; the other two are null when absent.
    return SettingPropertyDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        booleanValue = accu1,
        action = accu2
    )
  }

  override fun toJson(writer: JsonWriter, value_: SettingPropertyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("boolean_value")
    booleanAdapter.toJson(writer, value_.booleanValue)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
