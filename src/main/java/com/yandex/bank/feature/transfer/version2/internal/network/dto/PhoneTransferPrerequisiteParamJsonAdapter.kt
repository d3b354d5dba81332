/*
 * Converts PhoneTransferPrerequisiteParam to and from a two-key JSON object. fromJson accepts the
 * keys in any order, skips unknown ones, and throws if either key is absent or null. toJson always
 * writes target_phone, then target_bank_id.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneTransferPrerequisiteParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneTransferPrerequisiteParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_phone",
      "target_bank_id")
  /**
   * The one String adapter reads both fields; a JSON null comes back as null and is turned into an
   * unexpectedNull error below.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "targetPhone")

  override fun fromJson(reader: JsonReader): PhoneTransferPrerequisiteParam {
    var targetPhone: String? = null
    var targetBankId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is target_phone and 1 is target_bank_id; a duplicate key keeps its last value.
      when (reader.selectName(options)) {
        0 -> targetPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetPhone",
            "target_phone", reader)
        1 -> targetBankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetBankId",
            "target_bank_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneTransferPrerequisiteParam(
        targetPhone = targetPhone ?: throw Util.missingProperty("targetPhone", "target_phone",
            reader),
        targetBankId = targetBankId ?: throw Util.missingProperty("targetBankId", "target_bank_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhoneTransferPrerequisiteParam?) {
    // Writing a null value throws; wrap the adapter with nullSafe() to emit JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_phone")
    stringAdapter.toJson(writer, value_.targetPhone)
    writer.name("target_bank_id")
    stringAdapter.toJson(writer, value_.targetBankId)
    writer.endObject()
  }

  /**
   * The capacity 52 equals the length of "GeneratedJsonAdapter(PhoneTransferPrerequisiteParam)":
   * 21 + 30 + 1.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PhoneTransferPrerequisiteParam").append(')')
    }
}
