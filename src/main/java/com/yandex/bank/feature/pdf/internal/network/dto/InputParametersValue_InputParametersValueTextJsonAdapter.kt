/*
 * Converts a text input parameter to and from a JSON object with three required keys: name, type
 * and value. Reading stores each known key and skips unknown ones. An explicit null throws while
 * reading, and an absent key throws once the object ends. Because no key is optional, the primary
 * constructor is always called directly. Writing emits the three keys in that order.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InputParametersValue_InputParametersValueTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputParametersValue.InputParametersValueText>() {
  /**
   * Index 2 maps the JSON key value to the local value_.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "value")

  /**
   * One adapter serves both name and value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val typeAdapter: JsonAdapter<InputParameterType> =
      moshi.adapter<InputParameterType>(InputParameterType::class.java, emptySet(), "type")

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("InputParametersValue.InputParametersValueText").append(')') }

  override fun fromJson(reader: JsonReader): InputParametersValue.InputParametersValueText {
    var name: String? = null
    var type: InputParameterType? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputParametersValue.InputParametersValueText(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: InputParametersValue.InputParametersValueText?) {
    // Only non-null instances can be written; wrap with nullSafe for nullable output.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
