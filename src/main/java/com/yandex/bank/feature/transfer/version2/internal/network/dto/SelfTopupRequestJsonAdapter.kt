/*
 * Converts SelfTopupRequest to and from a JSON object with the keys source_agreement_id,
 * target_agreement_id and money. The order of the options list fixes the index each key gets in
 * fromJson, so it must match the when branches. toJson writes the same three keys in that order.
 * One String adapter serves both agreement ids, and a Money adapter from the same Moshi instance
 * handles the amount.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.squareup.moshi.JsonWriter

public class SelfTopupRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelfTopupRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source_agreement_id", "target_agreement_id",
      "money")

  private val sourceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sourceId")

  private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
      "money")

  /**
   * 38 is the exact length: 21 prefix characters, 16 for SelfTopupRequest and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SelfTopupRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SelfTopupRequest {
    var sourceId: String? = null
    var targetId: String? = null
    var money: Money? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, 0 to 2, or -1 for an unknown name; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> sourceId = sourceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
            "source_agreement_id", reader)
        1 -> targetId = sourceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
            "target_agreement_id", reader)
        2 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Each field absent from the object fails here with missingProperty, checked in the order
    // sourceId, targetId, money.
    return SelfTopupRequest(
        sourceId = sourceId ?: throw Util.missingProperty("sourceId", "source_agreement_id", reader),
        targetId = targetId ?: throw Util.missingProperty("targetId", "target_agreement_id", reader),
        money = money ?: throw Util.missingProperty("money", "money", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelfTopupRequest?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source_agreement_id")
    sourceIdAdapter.toJson(writer, value_.sourceId)
    writer.name("target_agreement_id")
    sourceIdAdapter.toJson(writer, value_.targetId)
    writer.name("money")
    moneyAdapter.toJson(writer, value_.money)
    writer.endObject()
  }
}
