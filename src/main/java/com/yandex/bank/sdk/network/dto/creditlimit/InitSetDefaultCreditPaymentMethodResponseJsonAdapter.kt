/*
 * Converts InitSetDefaultCreditPaymentMethodResponse to and from a JSON object with keys status
 * and payment_id, using one Moshi adapter per value. fromJson collects values in any key order,
 * skips unknown keys, and tracks whether payment_id was present in mask0. When it was, the data
 * class constructor is called directly; otherwise the reflective defaults constructor is used, so
 * paymentId takes its declared default of null. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InitSetDefaultCreditPaymentMethodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitSetDefaultCreditPaymentMethodResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "payment_id")

  private val statusAdapter: JsonAdapter<CreditPaymentMethodSetStatus> =
      moshi.adapter(CreditPaymentMethodSetStatus::class.java, emptySet(), "status")

  private val paymentIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  @Volatile
  private var constructorRef: Constructor<InitSetDefaultCreditPaymentMethodResponse>? = null

  override fun fromJson(reader: JsonReader): InitSetDefaultCreditPaymentMethodResponse {
    var status: CreditPaymentMethodSetStatus? = null
    var paymentId: String? = null
    // Bit 1 (value 2) stands for paymentId, the only parameter with a default; clearing it marks
    // the key as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status fails here with unexpectedNull, while a missing status
        // key fails only at construction with missingProperty.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> {
          paymentId = paymentIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 1 is checked: e.g. payment_id present gives -1 and 0xfffffffd, which equals
    // 0xfffffffd, so no reflection is needed.
    return if (mask0 == 0xfffffffd.toInt()) {
      InitSetDefaultCreditPaymentMethodResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        paymentId = paymentId
      )
    } else {
      // payment_id was absent: let the defaults constructor fill it in.
      val localConstructor: Constructor<InitSetDefaultCreditPaymentMethodResponse> =
          this.constructorRef ?:
              InitSetDefaultCreditPaymentMethodResponse::class.java.getDeclaredConstructor(CreditPaymentMethodSetStatus::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 still has bit 1 set here, so the constructor substitutes the null default for
      // paymentId; the final null fills the marker parameter.
      localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          paymentId,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws rather than writing JSON null; wrapping with nullSafe handles that case.
   */
  override fun toJson(writer: JsonWriter, value_: InitSetDefaultCreditPaymentMethodResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("payment_id")
    paymentIdAdapter.toJson(writer, value_.paymentId)
    writer.endObject()
  }

  /**
   * 63 is the exact length: 21 for the prefix, 41 for the class name, 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("InitSetDefaultCreditPaymentMethodResponse")
      append(')')
    }
}
