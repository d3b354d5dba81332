/*
 * Converts CreditPaymentMethodAftInfoResponse to and from a JSON object with the keys system,
 * number and trust_id. fromJson collects each value into a local and then builds the object in one
 * of two ways. When trust_id was read, it calls the primary constructor. When trust_id was absent,
 * it calls Kotlin's defaults constructor, found by reflection and cached in constructorRef. system
 * and number must be present and non-null, while trust_id may be null or missing.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class CreditPaymentMethodAftInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditPaymentMethodAftInfoResponse>() {
  /**
   * Key order here fixes the indices selectName returns: 0 for system, 1 for number and 2 for
   * trust_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("system", "number", "trust_id")

  /**
   * Also used to read and write number, since both are non-null strings.
   */
  private val systemAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "system")

  private val trustIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "trustId")

  /**
   * Volatile so the cached constructor is seen by all threads; a race only repeats the reflective
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreditPaymentMethodAftInfoResponse>? = null

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CreditPaymentMethodAftInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CreditPaymentMethodAftInfoResponse {
    var system: String? = null
    var number: String? = null
    var trustId: String? = null
    // All bits start set, and bit 2 stays set until a trust_id key is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for system fails here, while an absent key fails later with
          // missingProperty.
          system = systemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system", "system",
              reader)
        }
        1 -> {
          number = systemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
        }
        2 -> {
          trustId = trustIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // This equals ~4 only when trust_id was read, even as null. For example, JSON without trust_id
    // leaves -1, so the reflective path runs and trustId gets its declared default.
    if (mask0 == 0xfffffffb.toInt()) {
      return CreditPaymentMethodAftInfoResponse(
        system = system ?: throw Util.missingProperty("system", "system", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        trustId = trustId
      )
    } else {
      val localConstructorRef = constructorRef
      val constructorRef =
          localConstructorRef ?:
          CreditPaymentMethodAftInfoResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
      return constructorRef.newInstance(
          system ?: throw Util.missingProperty("system", "system", reader),
          number ?: throw Util.missingProperty("number", "number", reader),
          trustId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: CreditPaymentMethodAftInfoResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("system")
    systemAdapter.toJson(writer, `value`.system)
    writer.name("number")
    systemAdapter.toJson(writer, `value`.number)
    writer.name("trust_id")
    trustIdAdapter.toJson(writer, `value`.trustId)
    writer.endObject()
  }
}
