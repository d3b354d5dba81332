/*
 * Reads and writes CardClaimingStaticInfoRequest as a JSON object whose only required key,
 * agreement_id, maps to agreementId. Reading skips unknown keys and throws on a null or absent
 * identifier, while writing rejects a null request and emits the one key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardClaimingStaticInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardClaimingStaticInfoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  override fun fromJson(reader: JsonReader): CardClaimingStaticInfoRequest {
    var agreementId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is agreement_id, and -1 covers every other key, whose name and value are both
      // skipped so the reader stays positioned at the next key.
      when (reader.selectName(options)) {
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardClaimingStaticInfoRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader)
    )
  }

  /**
   * A null request throws NullPointerException, so callers that need to write null must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CardClaimingStaticInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.endObject()
  }

  /**
   * 51 is the label length: 21 for the prefix, 29 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CardClaimingStaticInfoRequest").append(')')
    }
}
