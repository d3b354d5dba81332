/*
 * Converts BankCardSetPinRequest to and from a JSON object through Moshi, using the names
 * "card_id" and "pin". fromJson matches each name against options by index and reads its value
 * with one shared String adapter. It builds the request only after the object closes. toJson
 * writes both fields in a fixed order, and neither field may be null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for BankCardSetPinRequest
 */
internal class BankCardSetPinRequestJsonAdapter(
  moshi: Moshi

) : JsonAdapter<BankCardSetPinRequest>() {
  /**
   * The order of names sets the selectName indices used in fromJson: 0 is card_id and 1 is pin.
   * Reordering these strings without changing the branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_id", "pin")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "cardId")

  override fun fromJson(reader: JsonReader): BankCardSetPinRequest {
    var cardId: String? = null
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for card_id throws here at once instead of leaving the field unset until the
        // final check.
        0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
            "card_id", reader)
        1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, so extra fields in the input
          // do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and throws a missing-property error. If a key
    // repeats, the last value read wins.
    return BankCardSetPinRequest(
        cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader),
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankCardSetPinRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_id")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BankCardSetPinRequest").append(')')
  }
}
