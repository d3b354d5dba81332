/*
 * Reads and writes CardClaimingInputRuleNonEmptyResponse as a JSON object holding one required
 * string under violation_message. Parsing scans keys, skips any key not in options, and fails if
 * the message is null or absent. Writing emits only that key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardClaimingInputRuleNonEmptyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardClaimingInputRuleNonEmptyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("violation_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "violationMessage")

  override fun toString(): String ="GeneratedJsonAdapter(${"CardClaimingInputRuleNonEmptyResponse"})"

  override fun fromJson(reader: JsonReader): CardClaimingInputRuleNonEmptyResponse {
    var violationMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only 0 or -1 can come back here, because options lists a single name.
      when (reader.selectName(options)) {
        0 -> {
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
    return CardClaimingInputRuleNonEmptyResponse(
        violationMessage = violationMessage ?:
            throw Util.missingProperty("violationMessage", "violation_message", reader)
    )
  }

  /**
   * This throws rather than writing a JSON null, so a nullable field of this type needs an adapter
   * wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CardClaimingInputRuleNonEmptyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("violation_message")
    stringAdapter.toJson(writer, value_.violationMessage)
    writer.endObject()
  }
}
