/*
 * Moshi adapter that converts the toolbar title and subtitle between JSON objects and ToolbarData.
 * fromJson walks the object's keys, matches each against a fixed options table and hands the value
 * to one shared nullable String adapter. toJson writes both keys in a fixed order and rejects a
 * null value.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class TransactionsFeedFiltersResponse_ToolbarDataJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionsFeedFiltersResponse.ToolbarData>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is title and 1 is subtitle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): TransactionsFeedFiltersResponse.ToolbarData {
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key outside options, so extra fields are skipped, and a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionsFeedFiltersResponse.ToolbarData(
        title = title,
        subtitle = subtitle
    )
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun toJson(writer: JsonWriter, value_: TransactionsFeedFiltersResponse.ToolbarData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("TransactionsFeedFiltersResponse.ToolbarData").append(')')
  }
}
