/*
 * Converts SelfTopupPrerequisiteParam to and from a JSON object whose only key is
 * source_agreement_id. The string value goes through an adapter taken from the Moshi instance at
 * construction. Reading keeps the last value seen for that key and skips every other name with its
 * value. Writing emits just that one key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class SelfTopupPrerequisiteParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelfTopupPrerequisiteParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source_agreement_id")

  private val sourceAgreementIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sourceAgreementId")

  /**
   * The capacity 48 is the exact result length: 21 characters for the prefix, 26 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SelfTopupPrerequisiteParam").append(')')
  }

  override fun fromJson(reader: JsonReader): SelfTopupPrerequisiteParam {
    var sourceAgreementId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails at once through unexpectedNull, while an absent key fails only
        // after the loop through missingProperty.
        0 -> sourceAgreementId =
            sourceAgreementIdAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("sourceAgreementId", "source_agreement_id", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return SelfTopupPrerequisiteParam(
        sourceAgreementId = sourceAgreementId ?:
            throw Util.missingProperty("sourceAgreementId", "source_agreement_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelfTopupPrerequisiteParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source_agreement_id")
    sourceAgreementIdAdapter.toJson(writer, value_.sourceAgreementId)
    writer.endObject()
  }
}
