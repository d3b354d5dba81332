/*
 * Converts a TopupNoticeContentRequest to and from a JSON object with the keys agreement_id and
 * topup_value, passing each value to an adapter taken from the supplied Moshi instance. fromJson
 * accepts the keys in any order, keeps each one in a nullable local, and builds the request only
 * after endObject, so a missing key throws instead of producing a partial object. toJson writes
 * both keys in a fixed order and rejects a null request.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopupNoticeContentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopupNoticeContentRequest>() {
  /**
   * The positions here are the selectName results used below: 0 is agreement_id and 1 is
   * topup_value, so reordering this list means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "topup_value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  private val topupValueDtoAdapter: JsonAdapter<TopupValueDto> =
      moshi.adapter(TopupValueDto::class.java, emptySet(), "topupValue")

  public override fun fromJson(reader: JsonReader): TopupNoticeContentRequest {
    var agreementId: String? = null
    var topupValue: TopupValueDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated key overwrites the earlier value.
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        1 -> topupValue =
            topupValueDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topupValue",
                "topup_value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopupNoticeContentRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        topupValue = topupValue ?: throw Util.missingProperty("topupValue", "topup_value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopupNoticeContentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("topup_value")
    topupValueDtoAdapter.toJson(writer, value_.topupValue)
    writer.endObject()
  }

  /**
   * The capacity of 47 is 21 characters for "GeneratedJsonAdapter(", 25 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TopupNoticeContentRequest").append(')')
  }
}
