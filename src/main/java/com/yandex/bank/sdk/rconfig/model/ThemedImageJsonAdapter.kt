/*
 * Moshi adapter that converts ThemedImage to and from a JSON object with the string fields light
 * and dark. fromJson accepts the keys in any order, matching them against the option table and
 * reading values through one shared string adapter, and builds the object only after the whole
 * JSON object is consumed. toJson always writes both fields, light first.
 */
package com.yandex.bank.sdk.rconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ThemedImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThemedImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "light")

  public override fun fromJson(reader: JsonReader): ThemedImage {
    var light: String? = null
    var dark: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for light, 1 for dark) or -1 for any
      // other key; e.g. {"light":"a","dark":"b","x":1} yields ThemedImage("a","b") and skips x.
      when (reader.selectName(options)) {
        0 -> light = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light",
            reader)

        1 -> dark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark", "dark",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, whereas an explicit JSON null for it
    // has already thrown unexpectedNull inside the loop.
    return ThemedImage(
        light = light ?: throw Util.missingProperty("light", "light", reader),
        dark = dark ?: throw Util.missingProperty("dark", "dark", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThemedImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    stringAdapter.toJson(writer, value_.light)
    writer.name("dark")
    stringAdapter.toJson(writer, value_.dark)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ThemedImage").append(')')
    }
}
