/*
 * Converts PagingData to and from a JSON object with the optional keys limit and cursor, using
 * Moshi adapters for nullable Int and String. Reading matches each name against the precomputed
 * options, skips any other key together with its value, and leaves an absent or null key as null.
 * Writing always emits both keys, so a null field is written as a JSON null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PagingDataJsonAdapter(moshi: Moshi) : JsonAdapter<PagingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "cursor")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "limit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): PagingData {
    var limit: Int? = null
    var cursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // Index 0 is limit and 1 is cursor, following the order given to Options.of; if a key
      // repeats, its last value wins.
      0 -> limit = nullableIntAdapter.fromJson(reader)
      1 -> cursor = nullableStringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }}
    reader.endObject()
    return PagingData(
        limit = limit,
        cursor = cursor)
  }

  public override fun toJson(writer: JsonWriter, value: PagingData?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value.limit)
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value.cursor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PagingData").append(')')
  }
}
