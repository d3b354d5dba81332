/*
 * Converts GetSubscriptionsRequest to and from JSON with Moshi. fromJson reads only agreement_id
 * and skips any other key. It never throws for a missing or null id, because the property is
 * nullable.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetSubscriptionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetSubscriptionsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

  private val agreementIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  override fun fromJson(reader: JsonReader): GetSubscriptionsRequest {
    var agreementId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null and an absent key both leave agreementId as
        // null.
        0 -> agreementId = agreementIdAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSubscriptionsRequest(
        agreementId = agreementId
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetSubscriptionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    // The agreement_id name is emitted before the value for every request, whether or not
    // agreementId is null.
    agreementIdAdapter.toJson(writer, value_.agreementId)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("GetSubscriptionsRequest").append(')')
  }
}
