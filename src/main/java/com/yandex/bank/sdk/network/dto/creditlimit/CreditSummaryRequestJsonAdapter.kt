/*
 * Reads and writes CreditSummaryRequest as a JSON object with the single key consumer_id, using
 * Moshi's String adapter. Unknown keys are skipped. A null value or a missing key both make
 * parsing throw, so a returned request always has a non-null consumerId.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditSummaryRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditSummaryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consumer_id")

  /**
   * The "consumerId" argument names the Kotlin property in exception messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consumerId")

  override fun fromJson(reader: JsonReader): CreditSummaryRequest {
    var consumerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If consumer_id appears more than once, the last occurrence wins, and a null in any
          // occurrence throws.
          consumerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerId",
              "consumer_id", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditSummaryRequest(
        consumerId = consumerId ?: throw Util.missingProperty("consumerId", "consumer_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditSummaryRequest?) {
    // Null input is rejected rather than written; callers who want a JSON null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consumer_id")
    stringAdapter.toJson(writer, value_.consumerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("CreditSummaryRequest").append(')')
  }
}
