/*
 * Converts CreditLimitPaymentMethodEntity.PaymentMethod to and from JSON, reading and writing all
 * three string fields through one shared String adapter. fromJson accepts the keys in any order,
 * ignores extra keys, and requires each of the three to be present and non-null. toJson writes
 * them in the order paymentMethodType, title, logo.
 */
package com.yandex.bank.sdk.common.entities

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreditLimitPaymentMethodEntity_PaymentMethodJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditLimitPaymentMethodEntity.PaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodType", "title", "logo")

  /**
   * The name argument only describes the property when errors are reported; the same adapter also
   * serves title and logo.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethodType")

  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("CreditLimitPaymentMethodEntity.PaymentMethod")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): CreditLimitPaymentMethodEntity.PaymentMethod {
    var paymentMethodType: String? = null
    var title: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        // Example: {"title":"A","logo":null} throws an unexpected-null error at the logo value.
        // Without the logo key, it would instead fail after endObject because paymentMethodType is
        // missing.
        0 -> paymentMethodType =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodType", "paymentMethodType",
                reader)

        1 -> title =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

        2 -> logo =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)

        else -> {
        }
      }
    }
    reader.endObject()
    return CreditLimitPaymentMethodEntity.PaymentMethod(
        paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
            "paymentMethodType", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreditLimitPaymentMethodEntity.PaymentMethod?):
      Unit {
    // A nullable value must be handled by a nullSafe wrapper; this adapter itself rejects null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodType")
    stringAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }
}
