/*
 * Converts NfcPinsEnvironment to and from a JSON object whose keys server_pins and pcidss_pins
 * differ from the property names server and pcidss. One string-list adapter from Moshi reads and
 * writes both arrays. fromJson gathers them into nullable locals and constructs the object only
 * after the whole object has been read.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NfcPinsEnvironmentJsonAdapter(moshi: Moshi) : JsonAdapter<NfcPinsEnvironment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("server_pins", "pcidss_pins")

  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "server")


  override fun toString(): String = "GeneratedJsonAdapter(NfcPinsEnvironment)"

  override fun fromJson(reader: JsonReader): NfcPinsEnvironment {
    var server: List<String>? = null
    var pcidss: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both names go into the error, the property first and then the JSON key, so a null under
        // server_pins is reported as property server at that key.
        0 -> server = stringListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("server", "server_pins", reader)
        1 -> pcidss = stringListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pcidss", "pcidss_pins", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws, but an empty array is accepted, so either list may be empty.
    return NfcPinsEnvironment(
        server = server ?: throw Util.missingProperty("server", "server_pins", reader),
        pcidss = pcidss ?: throw Util.missingProperty("pcidss", "pcidss_pins", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NfcPinsEnvironment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server_pins")
    stringListAdapter.toJson(writer, value_.server)
    writer.name("pcidss_pins")
    stringListAdapter.toJson(writer, value_.pcidss)
    writer.endObject()
  }
}
