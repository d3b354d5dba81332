/*
 * Converts NfcPlusPointsButtonConfig to and from a JSON object with the keys wallet, split and
 * pro, all optional. One nullable string adapter from Moshi serves every field. fromJson therefore
 * needs no null or missing-key checks, and an empty object yields a config with three nulls.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NfcPlusPointsButtonConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NfcPlusPointsButtonConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wallet", "split", "pro")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "wallet")


  override fun toString(): String = "GeneratedJsonAdapter(NfcPlusPointsButtonConfig)"

  override fun fromJson(reader: JsonReader): NfcPlusPointsButtonConfig {
    var wallet: String? = null
    var split: String? = null
    var pro: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and an explicit JSON null both leave the property null; a repeated key
        // keeps its last value.
        0 -> wallet = stringAdapter.fromJson(reader)
        1 -> split = stringAdapter.fromJson(reader)
        2 -> pro = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NfcPlusPointsButtonConfig(
        wallet = wallet,
        split = split,
        pro = pro
    )
  }

  override fun toJson(writer: JsonWriter, value_: NfcPlusPointsButtonConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are still passed to the writer, and whether the name is kept depends on the
    // writer's serializeNulls setting.
    writer.name("wallet")
    stringAdapter.toJson(writer, value_.wallet)
    writer.name("split")
    stringAdapter.toJson(writer, value_.split)
    writer.name("pro")
    stringAdapter.toJson(writer, value_.pro)
    writer.endObject()
  }
}
