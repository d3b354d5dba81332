/*
 * Converts GetResultRequest to and from a one-key JSON object using a String adapter. fromJson
 * skips unknown keys and rejects both a null and a missing transfer_id; toJson refuses a null
 * request.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetResultRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetResultRequest>() {
  /**
   * selectName maps transfer_id to index 0; any other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transfer_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transferId")

  /**
   * The capacity 38 is the exact output length: 21 characters of prefix, 16 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetResultRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): GetResultRequest {
    var transferId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"transfer_id":null} throws here, while {} gets through the loop and throws
        // missingProperty below.
        0 -> transferId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferId",
            "transfer_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetResultRequest(
        transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetResultRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transfer_id")
    stringAdapter.toJson(writer, value_.transferId)
    writer.endObject()
  }
}
