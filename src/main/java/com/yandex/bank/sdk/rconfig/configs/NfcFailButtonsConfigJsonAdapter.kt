/*
 * Converts NfcFailButtonsConfig to and from a JSON object whose only recognised key, "buttons",
 * holds a map. The map is handled by a Moshi adapter built for the parameterized type Map<String,
 * NfcFailButtonsData>, which needs a value adapter for NfcFailButtonsData from the same Moshi
 * instance. Unknown keys are skipped. A missing or null "buttons" throws, so an empty object is
 * rejected, but {"buttons": {}} gives an empty map.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NfcFailButtonsConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NfcFailButtonsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttons")

  /**
   * The type is spelled out with Types.newParameterizedType because a plain class literal would
   * lose the key and value types to erasure.
   */
  private val buttonsAdapter: JsonAdapter<Map<String, NfcFailButtonsData>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      NfcFailButtonsData::class.java), emptySet(), "buttons")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NfcFailButtonsConfig").append(')')
  }

  public override fun fromJson(reader: JsonReader): NfcFailButtonsConfig {
    var buttons: Map<String, NfcFailButtonsData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> buttons =
            buttonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons", "buttons",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NfcFailButtonsConfig(
        buttons = buttons ?: throw Util.missingProperty("buttons", "buttons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NfcFailButtonsConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttons")
    buttonsAdapter.toJson(writer, value.buttons)
    writer.endObject()
  }
}
