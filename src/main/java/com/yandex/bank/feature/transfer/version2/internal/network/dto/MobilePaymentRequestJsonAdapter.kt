/*
 * Converts MobilePaymentRequest to and from a JSON object keyed agreement_id, provider_id,
 * phone_number and money. Reading walks the object once, matching each key against a prebuilt
 * options table and keeping the last value seen per key in a local variable. The request is built
 * only after the closing brace, so a key that is absent and a key that is present as null fail
 * with different Moshi errors. Writing emits all four keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

class MobilePaymentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MobilePaymentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id",
      "provider_id", "phone_number", "money")
  /**
   * One String adapter serves all three string properties; the name passed is only the first
   * property it reads.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "agreementId")
  private val moneyAdapter: JsonAdapter<Money> =
      moshi.adapter(Money::class.java, emptySet(), "money")

  override fun fromJson(reader: JsonReader): MobilePaymentRequest {
    var agreementId: String? = null
    var providerId: String? = null
    var phoneNumber: String? = null
    var money: Money? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options (agreement_id is 0, money is 3) or -1 for
      // any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        1 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
            "provider_id", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        3 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MobilePaymentRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        providerId = providerId ?: throw Util.missingProperty("providerId", "provider_id", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        money = money ?: throw Util.missingProperty("money", "money", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MobilePaymentRequest?) {
    if (value_ == null) {
      // Null is rejected rather than written as JSON null; callers needing a nullable value wrap
      // this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("provider_id")
    stringAdapter.toJson(writer, value_.providerId)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("money")
    moneyAdapter.toJson(writer, value_.money)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of "GeneratedJsonAdapter(MobilePaymentRequest)": 21 + 20 +
   * 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MobilePaymentRequest").append(')')
    }
}
