/*
 * Converts a JSON object with the string fields "label" and "value" to and from
 * AccountDetailsElementDto using Moshi. fromJson collects both fields into nullable locals while
 * walking the object, then builds the DTO only after endObject, so the keys may arrive in any
 * order. toJson writes the two fields back in a fixed order. Both directions share one string
 * adapter.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountDetailsElementDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountDetailsElementDto>() {
  /**
   * The position of each name here is the index matched in fromJson: 0 is "label" and 1 is
   * "value".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  public override fun fromJson(reader: JsonReader): AccountDetailsElementDto {
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options. A name that appears twice overwrites
      // its earlier value.
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and throws missingProperty here. An
    // explicit JSON null has already thrown unexpectedNull inside the loop.
    return AccountDetailsElementDto(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccountDetailsElementDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AccountDetailsElementDto").append(')') }
}
