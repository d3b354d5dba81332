/*
 * Converts CardClaimingPrefixResponse to and from a JSON object with one required string key,
 * value. fromJson walks the object's keys, keeps the matching one and throws if it is missing or
 * null, while toJson writes that single key back.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardClaimingPrefixResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardClaimingPrefixResponse>() {
  /**
   * selectName returns 0 for value and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): CardClaimingPrefixResponse {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated value key keeps the last one read, and an absent key throws here only after the
    // whole object has been consumed.
    return CardClaimingPrefixResponse(
        value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardClaimingPrefixResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 48 is the exact label length: 21 for the prefix, 26 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CardClaimingPrefixResponse").append(')')
    }
}
