/*
 * Converts PollSetDefaultCreditPaymentMethodStatusRequest to and from a JSON object with keys
 * payment_method_type and payment_id, each value going through its own adapter from the given
 * Moshi. Because neither property has a default, fromJson needs no mask or reflection: it reads
 * keys in any order, then calls the constructor directly. Any required key that is absent or null
 * makes it throw instead of building a partial object. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollSetDefaultCreditPaymentMethodStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PollSetDefaultCreditPaymentMethodStatusRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method_type",
      "payment_id")

  private val paymentMethodTypeAdapter: JsonAdapter<CreditPaymentMethodTypeResponse> =
      moshi.adapter(CreditPaymentMethodTypeResponse::class.java, emptySet(), "paymentMethodType")

  private val paymentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  public override fun fromJson(reader: JsonReader): PollSetDefaultCreditPaymentMethodStatusRequest {
    var paymentMethodType: CreditPaymentMethodTypeResponse? = null
    var paymentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodType",
            "payment_method_type", reader)
        // Unlike the init request, payment_id is non-nullable here, so an explicit JSON null
        // throws unexpectedNull.
        1 -> paymentId = paymentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
            "payment_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws missingProperty naming both the Kotlin property and the JSON key.
    return PollSetDefaultCreditPaymentMethodStatusRequest(
        paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
            "payment_method_type", reader),
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PollSetDefaultCreditPaymentMethodStatusRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method_type")
    paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("payment_id")
    paymentIdAdapter.toJson(writer, value_.paymentId)
    writer.endObject()
  }

  /**
   * 68 is the exact length: 21 for the prefix, 46 for the class name, 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("PollSetDefaultCreditPaymentMethodStatusRequest")
      append(')')
    }
}
