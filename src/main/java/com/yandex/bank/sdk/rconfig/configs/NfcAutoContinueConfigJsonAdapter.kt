/*
 * Converts NfcAutoContinueConfig to and from a JSON object with the single key
 * "auto_continue_delay_sec", passing the number itself to an Int adapter taken from the Moshi
 * instance at construction. fromJson walks the object's names, keeps the last value seen for that
 * key, and skips every other name together with its value. The config is built only once the
 * object is closed. toJson rejects a null config and writes the one key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NfcAutoContinueConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NfcAutoContinueConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auto_continue_delay_sec")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "autoContinueDelaySec")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NfcAutoContinueConfig").append(')')
  }

  public override fun fromJson(reader: JsonReader): NfcAutoContinueConfig {
    var autoContinueDelaySec: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> autoContinueDelaySec =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoContinueDelaySec",
            "auto_continue_delay_sec", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Whether the key was absent is only known after the whole object is read, so a missing delay
    // throws here, while an explicit null for it has already thrown inside the loop.
    return NfcAutoContinueConfig(
        autoContinueDelaySec = autoContinueDelaySec ?: throw Util.missingProperty("autoContinueDelaySec",
            "auto_continue_delay_sec", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NfcAutoContinueConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto_continue_delay_sec")
    intAdapter.toJson(writer, value_.autoContinueDelaySec)
    writer.endObject()
  }
}
