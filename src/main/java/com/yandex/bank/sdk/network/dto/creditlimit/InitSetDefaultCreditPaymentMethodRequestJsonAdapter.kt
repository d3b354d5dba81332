/*
 * Converts InitSetDefaultCreditPaymentMethodRequest to and from a JSON object with keys
 * payment_method_type and payment_method_id, handing each value to an adapter taken from the given
 * Moshi. fromJson reads the keys in any order into locals and records in a bit mask whether
 * payment_method_id appeared. It then builds the object either directly or through the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InitSetDefaultCreditPaymentMethodRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitSetDefaultCreditPaymentMethodRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method_type",
      "payment_method_id")

  private val paymentMethodTypeAdapter: JsonAdapter<CreditPaymentMethodTypeResponse> =
      moshi.adapter(CreditPaymentMethodTypeResponse::class.java, emptySet(), "paymentMethodType")

  private val paymentMethodIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentMethodId")

  /**
   * Cached defaults constructor; concurrent first calls may each look it up, and the last write is
   * kept.
   */
  @Volatile
  private var constructorRef: Constructor<InitSetDefaultCreditPaymentMethodRequest>? = null

  override fun fromJson(reader: JsonReader): InitSetDefaultCreditPaymentMethodRequest {
    var paymentMethodType: CreditPaymentMethodTypeResponse? = null
    var paymentMethodId: String? = null
    // Every bit starts set; bit 1 stands for payment_method_id, and clearing it records that the
    // key was read, even with an explicit null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodType",
            "payment_method_type", reader)
        1 -> {
          paymentMethodId = paymentMethodIdAdapter.fromJson(reader)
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
    // Example: key present turns -1 into 0xfffffffd, which is -3, so the plain constructor runs;
    // key absent leaves -1 and takes the reflective path.
    return if (mask0 == 0xfffffffd.toInt()) {
      InitSetDefaultCreditPaymentMethodRequest(
        paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
            "payment_method_type", reader),
        paymentMethodId = paymentMethodId
      )
    } else {
      // payment_method_id was absent: let the defaults constructor fill it in.
      val localConstructor: Constructor<InitSetDefaultCreditPaymentMethodRequest> =
          this.constructorRef ?:
              InitSetDefaultCreditPaymentMethodRequest::class.java.getDeclaredConstructor(CreditPaymentMethodTypeResponse::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to fill; the trailing null fills
      // the DEFAULT_CONSTRUCTOR_MARKER slot.
      localConstructor.newInstance(
          paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
              "payment_method_type", reader),
          paymentMethodId,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written in fixed order; whether a null id appears depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: InitSetDefaultCreditPaymentMethodRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method_type")
    paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("payment_method_id")
    paymentMethodIdAdapter.toJson(writer, value_.paymentMethodId)
    writer.endObject()
  }

  /**
   * 62 is the exact length: 21 for the prefix, 40 for the class name, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("InitSetDefaultCreditPaymentMethodRequest")
      append(')')
    }
}
