/*
 * Converts CardClaimingCvvResponse to and from a JSON object whose "length" and "non_empty"
 * entries are decoded by adapters Moshi finds for the range-rule and non-empty-rule types. Both
 * entries are optional. fromJson leaves an absent or null entry as null and builds the response
 * without any presence checks. toJson always writes both keys in a fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for CardClaimingCvvResponse
 */
internal class CardClaimingCvvResponseJsonAdapter(
  moshi: Moshi

) : JsonAdapter<CardClaimingCvvResponse>() {
  /**
   * Index 0 is length, which maps to ruleRange, and index 1 is non_empty, which maps to
   * ruleNonEmpty. The Kotlin and JSON names differ for the range rule.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("length", "non_empty")
  private val ruleRangeAdapter: JsonAdapter<CardClaimingInputRuleRangeResponse> = moshi.adapter(CardClaimingInputRuleRangeResponse::class.java, emptySet(), "ruleRange")
  private val ruleNonEmptyAdapter: JsonAdapter<CardClaimingInputRuleNonEmptyResponse> = moshi.adapter(CardClaimingInputRuleNonEmptyResponse::class.java, emptySet(), "ruleNonEmpty")

  override fun fromJson(reader: JsonReader): CardClaimingCvvResponse {
    var ruleRange: CardClaimingInputRuleRangeResponse? = null
    var ruleNonEmpty: CardClaimingInputRuleNonEmptyResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for length leaves ruleRange null instead of throwing.
        0 -> ruleRange = ruleRangeAdapter.fromJson(reader)
        1 -> ruleNonEmpty = ruleNonEmptyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input holding only a non_empty entry yields a response with ruleRange null.
    return CardClaimingCvvResponse(
        ruleRange = ruleRange,
        ruleNonEmpty =ruleNonEmpty
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardClaimingCvvResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The range rule is written under "length", not under its property name, so renaming either
    // side breaks the round trip.
    writer.name("length")
    ruleRangeAdapter.toJson(writer, value_.ruleRange)
    writer.name("non_empty")
    ruleNonEmptyAdapter.toJson(writer, value_.ruleNonEmpty)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CardClaimingCvvResponse").append(')')
  }
}
