/*
 * Maps NfcPinsConfig to and from a JSON object with the required keys prod and uat. Each value
 * goes to the NfcPinsEnvironment adapter that Moshi supplies at construction. fromJson fills
 * nullable locals while it scans the keys, then builds the config once the object ends. toJson
 * writes prod before uat.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NfcPinsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NfcPinsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prod", "uat")

  private val nfcPinsEnvironmentAdapter: JsonAdapter<NfcPinsEnvironment> = moshi.adapter(NfcPinsEnvironment::class.java, emptySet(), "prod")


  override fun toString(): String = "GeneratedJsonAdapter(NfcPinsConfig)"

  override fun fromJson(reader: JsonReader): NfcPinsConfig {
    var prod: NfcPinsEnvironment? = null
    var uat: NfcPinsEnvironment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, 0 for prod and 1 for uat, or -1 for an unlisted
      // name. It leaves that name unconsumed, so skipName must run before skipValue.
      when (reader.selectName(options)) {
        0 -> prod = nfcPinsEnvironmentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("prod", "prod", reader)
        1 -> uat = nfcPinsEnvironmentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("uat", "uat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws, and the error names both the Kotlin property and the JSON key.
    return NfcPinsConfig(
        prod = prod ?: throw Util.missingProperty("prod", "prod",
            reader),
        uat = uat ?: throw Util.missingProperty("uat", "uat",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NfcPinsConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prod")
    nfcPinsEnvironmentAdapter.toJson(writer, value_.prod)
    writer.name("uat")
    nfcPinsEnvironmentAdapter.toJson(writer, value_.uat)
    writer.endObject()
  }
}
