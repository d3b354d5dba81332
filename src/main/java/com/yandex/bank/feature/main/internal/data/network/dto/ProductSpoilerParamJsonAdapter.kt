/*
 * Reads and writes ProductSpoilerParam with Moshi, delegating the particle_color value to a
 * Themes<String> adapter built once from the Moshi instance. fromJson matches keys against a
 * one-name table, skips any other key along with its value, and requires particle_color to be both
 * present and non-null. toJson rejects a null param and writes that single key.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class ProductSpoilerParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductSpoilerParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("particle_color")

  private val particleColorAdapter: JsonAdapter<Themes<String>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "particleColor")

  public override fun fromJson(reader: JsonReader): ProductSpoilerParam {
    var particleColor: Themes<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null particle_color is rejected here as soon as it is read. When the key is absent,
        // the local stays null until the constructor call below.
        0 -> particleColor = particleColorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("particleColor", "particle_color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs after endObject, so an object without particle_color is consumed
    // in full before the exception is thrown.
    return ProductSpoilerParam(
        particleColor = particleColor ?: throw Util.missingProperty("particleColor",
            "particle_color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductSpoilerParam?): Unit {
    // This method never writes JSON null itself, so callers that may hold a null param need the
    // nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("particle_color")
    particleColorAdapter.toJson(writer, value_.particleColor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductSpoilerParam").append(')')
    }
}
