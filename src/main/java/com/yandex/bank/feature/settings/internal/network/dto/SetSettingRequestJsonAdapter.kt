/*
 * Reads and writes SetSettingRequest with Moshi's streaming API. Each name goes through an options
 * table to a String adapter for key or a SettingPropertyDto adapter for property. Both fields are
 * non-null, so parsing keeps them in nullable locals while reading and checks them only after the
 * object closes.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.settings.api.data.SettingPropertyDto

internal class SetSettingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetSettingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "property")

  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  /**
   * Finds the adapter for SettingPropertyDto through the same Moshi instance, so it follows
   * whatever adapter is registered there for that type.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val propertyAdapter: JsonAdapter<SettingPropertyDto> =
      moshi.adapter<SettingPropertyDto>(SettingPropertyDto::class.java, emptySet(), "property")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): SetSettingRequest {
    // These locals record whether each field was seen. If a name repeats, the later value
    // overwrites the earlier one.
    var key: String? = null
    var property: SettingPropertyDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but explicit JSON null fails here with unexpectedNull. This check is separate
        // from the missing-field check after the loop.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> property = propertyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("property_",
            "property", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared fails with missingProperty. For example, {"key":"k"} alone
    // passes key and then throws for property.
    return SetSettingRequest(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        property = property ?: throw Util.missingProperty("property_", "property", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: SetSettingRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes key before property, in declaration order.
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("property")
    propertyAdapter.toJson(writer, value.property)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SetSettingRequest").append(')')
    }
}
