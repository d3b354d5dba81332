/*
 * Converts ValidateAutoTopupRequest to and from a JSON object with the keys "agreement_id" and
 * "params". Two child adapters, fetched from Moshi at construction, do the value work: one for the
 * id string and one for DraftAutoTopupParamsDto. fromJson accepts the keys in any order, and
 * toJson always writes agreement_id before params.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ValidateAutoTopupRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateAutoTopupRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  private val draftAdapter: JsonAdapter<DraftAutoTopupParamsDto> =
      moshi.adapter(DraftAutoTopupParamsDto::class.java, emptySet(), "draft")

  public override fun fromJson(reader: JsonReader): ValidateAutoTopupRequest {
    var agreementId: String? = null
    var draft: DraftAutoTopupParamsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is agreement_id and 1 is params, in the order given to Options.of. Any other key
      // is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agreementId", "agreement_id", reader)
        1 -> draft = draftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draft", "params",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required. A missing key throws missingProperty, which names both the
    // Kotlin property and its JSON key, for example draft and params.
    return ValidateAutoTopupRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        draft = draft ?: throw Util.missingProperty("draft", "params", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateAutoTopupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("params")
    draftAdapter.toJson(writer, value_.draft)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidateAutoTopupRequest").append(')') }
}
