/*
 * Reads and writes AutofundDataV3Dto as a JSON object with Moshi. The nested adapters are fetched
 * from the Moshi instance once, at construction, and reused on every call. fromJson collects each
 * key into a local and builds the DTO after the object closes, throwing if enabled or title is
 * null or missing. toJson writes all six keys in a fixed order.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutofundDataV3DtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutofundDataV3Dto>() {
  /**
   * selectName matches names by index, from 0 for enabled to 5 for title_end_badge, so this order
   * must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "title", "description", "amount", "info", "title_end_badge")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used for both description and info, because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val amountAdapter: JsonAdapter<AutoFundMoneyDtoV3?> =
      moshi.adapter(AutoFundMoneyDtoV3::class.java, emptySet(), "amount")

  private val titleEndBadgeAdapter: JsonAdapter<TextBadgeDto?> =
      moshi.adapter(TextBadgeDto::class.java, emptySet(), "titleEndBadge")

  public override fun fromJson(reader: JsonReader): AutofundDataV3Dto {
    var enabled: Boolean? = null
    var title: String? = null
    var description: String? = null
    var amount: AutoFundMoneyDtoV3? = null
    var info: String? = null
    var titleEndBadge: TextBadgeDto? = null
    reader.beginObject()
    // If a key appears twice, its last value wins; optional keys that never appear stay null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader)
          // The adapter from Moshi returns null for a JSON null, so this required field is checked
          // here; the error names both the Kotlin property and the JSON key.
          if (enabled == null) {
            throw Util.unexpectedNull("enabled", "enabled", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> amount = amountAdapter.fromJson(reader)
        4 -> info = nullableStringAdapter.fromJson(reader)
        5 -> titleEndBadge = titleEndBadgeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AutofundDataV3Dto(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        amount = amount,
        info = info,
        titleEndBadge = titleEndBadge,
    )
  }

  /**
   * A null description, amount, info or badge is written as JSON null; whether its key is kept
   * then depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AutofundDataV3Dto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.name("title_end_badge")
    titleEndBadgeAdapter.toJson(writer, value_.titleEndBadge)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length: 21 characters for the prefix, 17 for the class name
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AutofundDataV3Dto").append(')')
  }
}
