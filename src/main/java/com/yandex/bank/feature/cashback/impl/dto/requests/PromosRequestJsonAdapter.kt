/*
 * Converts PromosRequest to and from a one-key JSON object, {"agreement_id": "..."}. Reading skips
 * unknown keys and throws if agreement_id is absent or null; writing rejects a null PromosRequest.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromosRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromosRequest>() {
  /**
   * Index 0 from selectName means agreement_id; -1 means an unknown key.
   */
  private val options: Options = Options.of("agreement_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "agreementId")

  public override fun fromJson(reader: JsonReader): PromosRequest {
    // This stays null until the key is read, and the missing-key check after the loop relies on
    // that to detect absence.
    var agreementId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // agreement_id
            agreementId = stringAdapter.fromJson(reader)
            if (agreementId == null) {
                throw Util.unexpectedNull("agreementId", "agreement_id", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue also skips nested objects or arrays whole, so unknown structured fields
            // are tolerated.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (agreementId == null) {
        throw Util.missingProperty("agreementId", "agreement_id", reader)
    }
    return PromosRequest(
        agreementId = agreementId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromosRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.endObject()
  }

  /**
   * 35 matches the length of the built text: 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PromosRequest").append(')')
  }
}
