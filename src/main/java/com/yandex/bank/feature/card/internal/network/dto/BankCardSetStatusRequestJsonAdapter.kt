/*
 * Converts BankCardSetStatusRequest to and from a JSON object with "card_id" and "status" via
 * Moshi. The id goes through a String adapter. The status goes through whatever adapter Moshi
 * supplies for BankCardStatusEntity, so that adapter decides how status JSON maps to entity
 * values. fromJson gathers both fields while walking the object and checks for absent ones only
 * after endObject. toJson writes them in a fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.card.api.entities.BankCardStatusEntity

/**
 * Generated adapter for BankCardSetStatusRequest
 */
internal class BankCardSetStatusRequestJsonAdapter(
  moshi: Moshi

) : JsonAdapter<BankCardSetStatusRequest>() {
  /**
   * Index 0 is card_id and index 1 is status, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_id", "status")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "cardId")
  private val cardStatusAdapter: JsonAdapter<BankCardStatusEntity> = moshi.adapter(BankCardStatusEntity::class.java, emptySet(), "cardStatus")

  override fun fromJson(reader: JsonReader): BankCardSetStatusRequest {
    var cardId: String? = null
    var cardStatus: BankCardStatusEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
            "card_id", reader)
        // A JSON null status throws here, and any non-null value returned by cardStatusAdapter is
        // kept as is.
        1 -> cardStatus = cardStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardStatus", "status",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here was absent from the object, and the error names both the Kotlin
    // property and the JSON key.
    return BankCardSetStatusRequest(
        cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader),
        cardStatus = cardStatus ?: throw Util.missingProperty("cardStatus", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankCardSetStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order of these calls: card_id first, then status.
    writer.beginObject()
    writer.name("card_id")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("status")
    cardStatusAdapter.toJson(writer, value_.cardStatus)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BankCardSetStatusRequest").append(')')
  }
}
