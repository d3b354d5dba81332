/*
 * Converts SelfTransferPrerequisiteParam to and from a JSON object holding only
 * target_agreement_id, using a String adapter taken from the Moshi instance at construction.
 * fromJson ignores unknown keys, keeps the last value of a repeated key and needs the key present
 * and non-null. toJson writes that single key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

public class SelfTransferPrerequisiteParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelfTransferPrerequisiteParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_agreement_id")

  private val targetAgreementIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "targetAgreementId")

  /**
   * 51 is the exact length: 21 prefix characters, 29 for SelfTransferPrerequisiteParam and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SelfTransferPrerequisiteParam").append(')')
  }

  override fun fromJson(reader: JsonReader): SelfTransferPrerequisiteParam {
    var targetAgreementId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> targetAgreementId = targetAgreementIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetAgreementId", "target_agreement_id", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return SelfTransferPrerequisiteParam(
        targetAgreementId = targetAgreementId ?:
            throw Util.missingProperty("targetAgreementId", "target_agreement_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelfTransferPrerequisiteParam?) {
    // Null input is refused rather than written as JSON null, so callers that need nulls must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_agreement_id")
    targetAgreementIdAdapter.toJson(writer, value_.targetAgreementId)
    writer.endObject()
  }
}
