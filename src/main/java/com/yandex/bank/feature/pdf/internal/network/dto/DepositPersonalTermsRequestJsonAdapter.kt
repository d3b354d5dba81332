/*
 * Moshi adapter bridging the Kotlin name agreementId and the JSON key agreement_id. Reading
 * matches only the snake_case key and writing emits only that key. So a camelCase agreementId in
 * the input is skipped as unknown and then reported as missing.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DepositPersonalTermsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DepositPersonalTermsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "agreementId")

  public override fun fromJson(reader: JsonReader): DepositPersonalTermsRequest {
    var agreementId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error helpers get the Kotlin property name first and the JSON key second, so their
        // messages can show both.
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DepositPersonalTermsRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DepositPersonalTermsRequest?) {
    // Writing a null value is refused here; wrapping this adapter with nullSafe() makes null
    // serialise as JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value.agreementId)
    writer.endObject()
  }

  /**
   * 49 is 21 prefix characters, 27 for DepositPersonalTermsRequest and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DepositPersonalTermsRequest").append(')') }
}
