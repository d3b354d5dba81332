/*
 * Moshi adapter for Me2MeDebitTransferIdDto that maps the object's transfer_id key to a non-null
 * string. Other keys are skipped, and a null or absent transfer_id makes decoding throw.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Me2MeDebitTransferIdDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Me2MeDebitTransferIdDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transfer_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transferId")

  override fun toString(): String = "GeneratedJsonAdapter(${"Me2MeDebitTransferIdDto"})"

  /**
   * For example, {"transfer_id":"abc","x":1} yields transferId abc, with the x pair handled by the
   * -1 branch. An empty object {} reaches the constructor with null and throws missingProperty.
   */
  override fun fromJson(reader: JsonReader): Me2MeDebitTransferIdDto {
    reader.beginObject()
    var transferId: String? = null
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> transferId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transferId", "transfer_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Me2MeDebitTransferIdDto(
        transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader)
    )
  }

  /**
   * Writes exactly one key. A null value_ is rejected rather than written, so callers with a
   * nullable value need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Me2MeDebitTransferIdDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transfer_id")
    stringAdapter.toJson(writer, value_.transferId)
    writer.endObject()
  }
}
