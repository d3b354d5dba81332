/*
 * Converts CardClaimingInputCheckSumResponse to and from a JSON object whose only required key is
 * violation_message. Reading collects the string while scanning keys, skips unknown keys, and
 * builds the response only after the object closes. Writing emits that single key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardClaimingInputCheckSumResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardClaimingInputCheckSumResponse>() {
  /**
   * selectName returns index 0 for violation_message and -1 for any other key, which is what the
   * when branches below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("violation_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "violationMessage")

  override fun toString(): String = "GeneratedJsonAdapter(${"CardClaimingInputCheckSumResponse"})"

  override fun fromJson(reader: JsonReader): CardClaimingInputCheckSumResponse {
    var violationMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null fails here at once rather than being kept, and a repeated key simply
            // overwrites the earlier value.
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
    // If violationMessage is still null here, the key never appeared, so missingProperty reports
    // both the Kotlin name and the JSON name.
    return CardClaimingInputCheckSumResponse(
        violationMessage = violationMessage ?:
            throw Util.missingProperty("violationMessage", "violation_message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardClaimingInputCheckSumResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("violation_message")
    stringAdapter.toJson(writer, value_.violationMessage)
    writer.endObject()
  }
}
