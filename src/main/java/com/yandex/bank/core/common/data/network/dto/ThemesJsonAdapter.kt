/*
 * Converts Themes objects to and from JSON objects with keys light and dark, using one adapter for
 * the type argument T on both values. Reading takes the keys in any order and skips unknown ones.
 * It fails with JsonDataException when either key is null or absent. Writing always puts light
 * before dark.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class ThemesJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Themes<T>>() {
  /**
   * This block runs before the property initializers below, so types[0] is only read after the
   * size is known to be 1; any other size throws IllegalArgumentException.
   */
  init {
    // One type argument is expected for the type variable T.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns the position in this list: 0 for light, 1 for dark, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  private val valueAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "light")

  override fun fromJson(reader: JsonReader): Themes<T> {
    // Null here means the key has not been seen yet. A repeated key overwrites the earlier value.
    var light: T? = null
    var dark: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> light = valueAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'light' was null at ${reader.path}")
        1 -> dark = valueAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'dark' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so the reader moves past the unknown key and its value to the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Themes<T>(
        light = light ?: throw JsonDataException("Required value 'light' missing at ${reader.path}"),
        dark = dark ?: throw JsonDataException("Required value 'dark' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: Themes<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    valueAdapter.toJson(writer, value_.light)
    writer.name("dark")
    valueAdapter.toJson(writer, value_.dark)
    writer.endObject()
  }

  /**
   * Capacity 28 is the exact length: 21 for the prefix, 6 for Themes and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Themes").append(')')
    }
}
