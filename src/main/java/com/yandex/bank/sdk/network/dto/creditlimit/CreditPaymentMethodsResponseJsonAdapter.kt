/*
 * Converts between CreditPaymentMethodsResponse and a JSON object whose one known key,
 * payment_methods, holds a list. Reading walks the object's keys, passes the list to an element
 * adapter obtained from Moshi, and skips every other key; writing emits that single key. The list
 * is required, so a JSON null or an absent key both end in an exception rather than an empty list.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditPaymentMethodsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditPaymentMethodsResponse>() {
  /**
   * selectName returns index 0 for payment_methods and -1 for any name not in these options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_methods")

  /**
   * Built once per adapter from the List<CreditPaymentMethodResponse> type; the last argument only
   * names the property in error messages.
   */
  private val paymentMethodsAdapter: JsonAdapter<List<CreditPaymentMethodResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreditPaymentMethodResponse::class.java), emptySet(), "paymentMethods")

  override fun fromJson(reader: JsonReader): CreditPaymentMethodsResponse {
    var paymentMethods: List<CreditPaymentMethodResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null value fails here with unexpectedNull; a repeated key overwrites the
          // earlier list.
          paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentMethods", "payment_methods", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Still null at this point means the key never appeared, which fails with missingProperty.
    return CreditPaymentMethodsResponse(
        paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods",
        "payment_methods", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditPaymentMethodsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_methods")
    paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("CreditPaymentMethodsResponse").append(')')
  }
}
