/*
 * Reads and writes GetAllBanksRequest as a JSON object with transfer_id and cursor. The read loop
 * collects fields into nullable locals, so their order in the input does not matter, and it drops
 * unknown names. The request is constructed only once endObject succeeds.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.bank

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetAllBanksRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetAllBanksRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transfer_id", "cursor")

  private val transferIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "transferId")

  private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  override fun fromJson(reader: JsonReader): GetAllBanksRequest {
    var transferId: String? = null
    var cursor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // transfer_id must be a non-null string. An explicit null throws here, and an absent key
        // throws later at construction, so both cases fail instead of falling back to a default.
        0 -> transferId = transferIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferId",
            "transfer_id", reader)
        // cursor stays null whether the key is absent or holds null, so the two cases give the
        // same result.
        1 -> cursor = cursorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAllBanksRequest(
        transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader),
        cursor = cursor
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAllBanksRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
    }
    writer.beginObject()
    writer.name("transfer_id")
    transferIdAdapter.toJson(writer, value_.transferId)
    writer.name("cursor")
    cursorAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }

  /**
   * The capacity of 40 is 21 characters for the prefix, 18 for the name and one for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetAllBanksRequest").append(')') }
}
