/*
 * Converts CheckPaymentResponse to and from a JSON object that has a required "resolution" key and
 * an optional "condition" key. The constructor gets one delegate adapter per field from Moshi.
 * fromJson matches each key by its index in the options table and passes the value to that
 * delegate. Required fields are checked only after the object closes. toJson writes both keys in a
 * fixed order through the same delegates.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckPaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckPaymentResponse>() {
  /**
   * The order here sets the indexes that the when branches in fromJson test: 0 for "resolution"
   * and 1 for "condition".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resolution", "condition")

  private val resolutionAdapter: JsonAdapter<CheckPaymentResponse.PaymentResolution> =
      moshi.adapter(CheckPaymentResponse.PaymentResolution::class.java, emptySet(), "resolution")

  private val conditionsAdapter: JsonAdapter<CheckPaymentResponse.PaymentConditions?> =
      moshi.adapter(CheckPaymentResponse.PaymentConditions::class.java, emptySet(), "conditions")

  public override fun fromJson(reader: JsonReader): CheckPaymentResponse {
    var resolution: CheckPaymentResponse.PaymentResolution? = null
    var conditions: CheckPaymentResponse.PaymentConditions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once with the field named, instead of being stored.
          resolution = resolutionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolution",
              "resolution", reader)
        }
        1 -> {
          conditions = conditionsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the "resolution" key never appeared, the variable is still null and fails here as a
    // missing property; a missing "condition" just stays null.
    return CheckPaymentResponse(
        resolution = resolution ?: throw Util.missingProperty("resolution", "resolution", reader),
        conditions = conditions,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resolution")
    resolutionAdapter.toJson(writer, value_.resolution)
    writer.name("condition")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckPaymentResponse").append(')')
    }
}
