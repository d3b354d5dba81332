/*
 * Converts WidgetDto.Condition to and from a JSON object with the keys lower_limit and
 * upper_limit, and one MoneyCommonResponse adapter handles both values. fromJson reads the keys in
 * any order into locals and builds the Condition after endObject, so neither limit is required.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WidgetDto_ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetDto.Condition>() {
  /**
   * The indexes must match the when branches in fromJson, with 0 for lower_limit and 1 for
   * upper_limit, so reordering these names would silently swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lower_limit", "upper_limit")

  /**
   * Both limits share this one adapter because they have the same type, and the empty set means no
   * qualifier annotations apply.
   */
  private val moneyCommonResponseAdapter: JsonAdapter<MoneyCommonResponse> =
      moshi.adapter(MoneyCommonResponse::class.java, emptySet(), "lowerLimit")

  override fun fromJson(reader: JsonReader): WidgetDto.Condition {
    var lowerLimit: MoneyCommonResponse? = null
    var upperLimit: MoneyCommonResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an absent key leaves null and a repeated key keeps the
        // last value read.
        0 -> lowerLimit = moneyCommonResponseAdapter.fromJson(reader)
        1 -> upperLimit = moneyCommonResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetDto.Condition(
        lowerLimit = lowerLimit,
        upperLimit = upperLimit
    )
  }

  override fun toJson(writer: JsonWriter, value: WidgetDto.Condition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lower_limit")
    moneyCommonResponseAdapter.toJson(writer, value.lowerLimit)
    writer.name("upper_limit")
    moneyCommonResponseAdapter.toJson(writer, value.upperLimit)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
   * type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WidgetDto.Condition").append(')')
  }
}
