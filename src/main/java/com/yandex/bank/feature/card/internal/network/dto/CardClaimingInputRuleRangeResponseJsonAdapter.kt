/*
 * Serialises CardClaimingInputRuleRangeResponse to and from a JSON object with upper_limit,
 * lower_limit and violation_message. One Int adapter serves both limits and one String adapter
 * serves the message. fromJson scans keys in any order into nullable locals, then builds the
 * response after endObject and throws if any key was absent. toJson writes the three keys in the
 * order upper, lower, message.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardClaimingInputRuleRangeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardClaimingInputRuleRangeResponse>() {
  /**
   * The position of each name sets the when branch: 0 is upper_limit, 1 is lower_limit and 2 is
   * violation_message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("upper_limit", "lower_limit",
      "violation_message")

  /**
   * This adapter is shared by upper_limit and lower_limit, despite the upperLimit label.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "upperLimit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "violationMessage")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"CardClaimingInputRuleRangeResponse"})"

  override fun fromJson(reader: JsonReader): CardClaimingInputRuleRangeResponse {
    var upperLimit: Int? = null
    var lowerLimit: Int? = null
    var violationMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // For example, {"lower_limit":1,"upper_limit":9,"violation_message":"x"} fills
            // lowerLimit first and then upperLimit, so key order does not matter, but a null for
            // either limit throws.
            upperLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upperLimit",
                "upper_limit", reader)
        }
        1 -> {
            lowerLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowerLimit",
                "lower_limit", reader)
        }
        2 -> {
            violationMessage = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("violationMessage", "violation_message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both limits are missing, the error names upperLimit.
    return CardClaimingInputRuleRangeResponse(
        upperLimit = upperLimit ?: throw Util.missingProperty("upperLimit", "upper_limit", reader),
        lowerLimit = lowerLimit ?: throw Util.missingProperty("lowerLimit", "lower_limit", reader),
        violationMessage = violationMessage ?:
            throw Util.missingProperty("violationMessage", "violation_message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardClaimingInputRuleRangeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("upper_limit")
    intAdapter.toJson(writer, value_.upperLimit)
    writer.name("lower_limit")
    intAdapter.toJson(writer, value_.lowerLimit)
    writer.name("violation_message")
    stringAdapter.toJson(writer, value_.violationMessage)
    writer.endObject()
  }
}
