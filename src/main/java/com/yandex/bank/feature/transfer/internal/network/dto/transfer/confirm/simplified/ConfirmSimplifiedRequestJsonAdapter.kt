/*
 * Reads and writes ConfirmSimplifiedRequest as a JSON object, handing each field to a Moshi
 * adapter obtained once in the constructor. fromJson collects fields into nullable locals in any
 * key order and then builds the request, throwing if a required key is absent. toJson writes all
 * four keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.confirm.simplified

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.HmacDto
import com.yandex.bank.core.common.data.network.dto.Money

internal class ConfirmSimplifiedRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmSimplifiedRequest>() {
  /**
   * selectName returns an index into this list, so the order here must match the 0 to 3 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "bank_id", "money", "hmac")

  /**
   * One String adapter serves both agreement_id and bank_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")

  private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(), "money")

  private val hmacDtoAdapter: JsonAdapter<HmacDto?> = moshi.adapter(HmacDto::class.java, emptySet(), "hmac")

  /**
   * The capacity 46 is the exact output length: 21 characters of prefix, 24 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConfirmSimplifiedRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfirmSimplifiedRequest {
    var agreementId: String? = null
    var bankId: String? = null
    var money: Money? = null
    var hmac: HmacDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here at once, while an absent key is
        // only caught after the loop.
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        1 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId", "bank_id",
            reader)
        2 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
            reader)
        // hmac accepts null, so an explicit null and a missing key both leave it null.
        3 -> hmac = hmacDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, since each branch overwrites its local.
    return ConfirmSimplifiedRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
        bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
        money = money ?: throw Util.missingProperty("money", "money", reader),
        hmac = hmac,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmSimplifiedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("bank_id")
    stringAdapter.toJson(writer, value_.bankId)
    writer.name("money")
    moneyAdapter.toJson(writer, value_.money)
    // The hmac name is written even when the value is null; whether the pair reaches the output
    // depends on the writer's null setting.
    writer.name("hmac")
    hmacDtoAdapter.toJson(writer, value_.hmac)
    writer.endObject()
  }
}
