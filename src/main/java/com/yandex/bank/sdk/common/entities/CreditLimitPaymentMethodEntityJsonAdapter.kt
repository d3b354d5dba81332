/*
 * Converts CreditLimitPaymentMethodEntity to and from JSON with Moshi. The status and
 * paymentMethod values go through adapters taken from the Moshi instance at construction. fromJson
 * accepts keys in any order, reading them into nullable locals, skips unknown keys, and builds the
 * entity only after the object closes. toJson always writes status first, then paymentMethod.
 */
package com.yandex.bank.sdk.common.entities

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreditLimitPaymentMethodEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditLimitPaymentMethodEntity>() {
  /**
   * Option indexes 0 and 1 must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "paymentMethod")

  private val statusAdapter: JsonAdapter<CreditLimitPaymentMethodEntity.CreditLimitStatus> =
      moshi.adapter(CreditLimitPaymentMethodEntity.CreditLimitStatus::class.java, emptySet(), "status")

  private val paymentMethodAdapter: JsonAdapter<CreditLimitPaymentMethodEntity.PaymentMethod> =
      moshi.adapter(CreditLimitPaymentMethodEntity.PaymentMethod::class.java, emptySet(), "paymentMethod")

  public override fun toString(): String =
      buildString(52) {
        append("GeneratedJsonAdapter(").append("CreditLimitPaymentMethodEntity").append(')')
      }

  public override fun fromJson(reader: JsonReader): CreditLimitPaymentMethodEntity {
    var status: CreditLimitPaymentMethodEntity.CreditLimitStatus? = null
    var paymentMethod: CreditLimitPaymentMethodEntity.PaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null throws at once instead of leaving the field unset.
        0 -> status =
            statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

        1 -> paymentMethod =
            paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)

        else -> {
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, and that throws a missing-property error here. A
    // repeated key keeps its last value.
    return CreditLimitPaymentMethodEntity(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreditLimitPaymentMethodEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}
