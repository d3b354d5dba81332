/*
 * Maps CardClaimingInputRuleLengthResponse to and from a JSON object with the keys value and
 * violation_message. fromJson fills two nullable locals while scanning keys in any order and skips
 * unrecognised keys. It builds the response only after endObject, so both keys must be present and
 * non-null. toJson writes value before violation_message.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardClaimingInputRuleLengthResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardClaimingInputRuleLengthResponse>() {
  /**
   * selectName returns 0 for value, 1 for violation_message and -1 otherwise, so the when branches
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "violation_message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "violationMessage")

  override fun toString(): String = "GeneratedJsonAdapter(${"CardClaimingInputRuleLengthResponse"})"

  override fun fromJson(reader: JsonReader): CardClaimingInputRuleLengthResponse {
    // The nullable locals record whether each key was seen; for example, {"value":16} leaves
    // violationMessage null, and construction then fails.
    var length: Int? = null
    var violationMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here fails with unexpectedNull, which is a separate error from the
            // missingProperty raised later for an absent key.
            length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "value",
                reader)
        }
        1 -> {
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
    return CardClaimingInputRuleLengthResponse(
        length = length ?: throw Util.missingProperty("length", "value", reader),
        violationMessage = violationMessage ?:
            throw Util.missingProperty("violationMessage", "violation_message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardClaimingInputRuleLengthResponse?) {
    // A null input is rejected, so callers that need to write null must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.length)
    writer.name("violation_message")
    stringAdapter.toJson(writer, value_.violationMessage)
    writer.endObject()
  }
}
