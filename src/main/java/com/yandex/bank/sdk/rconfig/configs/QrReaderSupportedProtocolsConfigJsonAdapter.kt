/*
 * Converts QrReaderSupportedProtocolsConfig to and from a JSON object with one key,
 * "supported_protocols", whose value is a list of strings. fromJson scans the whole object, skips
 * unknown keys and requires the list. A JSON null throws at once, and a missing key throws after
 * endObject. toJson rejects a null value; otherwise it writes the single name followed by the
 * list.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QrReaderSupportedProtocolsConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrReaderSupportedProtocolsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("supported_protocols")

  /**
   * Built from the parameterized type List<String> so the adapter knows its element type; for
   * example, ["a","b"] reads as listOf("a", "b").
   */
  private val supportedProtocolsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "supportedProtocols")

  /**
   * 54 = 21 for "GeneratedJsonAdapter(" + 32 for the class name + 1 for ")".
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("QrReaderSupportedProtocolsConfig").append(')') }

  override fun fromJson(reader: JsonReader): QrReaderSupportedProtocolsConfig {
    var supportedProtocols: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            {
              supportedProtocols = supportedProtocolsAdapter.fromJson(reader)
              if (supportedProtocols == null) {
                  throw Util.unexpectedNull("supportedProtocols", "supported_protocols", reader)
              }
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (supportedProtocols == null) {
        throw Util.missingProperty("supportedProtocols", "supported_protocols", reader)
    }
    return QrReaderSupportedProtocolsConfig(
        supportedProtocols = supportedProtocols
    )
  }

  override fun toJson(writer: JsonWriter, value: QrReaderSupportedProtocolsConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supported_protocols")
    supportedProtocolsAdapter.toJson(writer, value.supportedProtocols)
    writer.endObject()
  }
}
