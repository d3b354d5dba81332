/*
 * Maps MobilePaymentPrerequisiteParam to and from a two-key JSON object through Moshi. Both fields
 * are required non-null strings read through one shared String adapter. fromJson gathers them in
 * any order, skips unknown keys and builds the object once the closing brace is consumed.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MobilePaymentPrerequisiteParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobilePaymentPrerequisiteParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_phone",
      "target_provider_id")

  /**
   * This single adapter also serves target_provider_id; the name argument only labels the property
   * in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetPhone")

  public override fun fromJson(reader: JsonReader): MobilePaymentPrerequisiteParam {
    var targetPhone: String? = null
    var targetProviderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetPhone",
            "target_phone", reader)
        // A null for either key throws immediately: {"target_phone":"x","target_provider_id":null}
        // fails here, while leaving out target_provider_id fails later in missingProperty.
        1 -> targetProviderId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetProviderId", "target_provider_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MobilePaymentPrerequisiteParam(
        targetPhone = targetPhone ?: throw Util.missingProperty("targetPhone", "target_phone",
            reader),
        targetProviderId = targetProviderId ?: throw Util.missingProperty("targetProviderId",
            "target_provider_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MobilePaymentPrerequisiteParam?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written in the fixed order target_phone, then target_provider_id,
    // whatever order they were read in.
    writer.beginObject()
    writer.name("target_phone")
    stringAdapter.toJson(writer, value_.targetPhone)
    writer.name("target_provider_id")
    stringAdapter.toJson(writer, value_.targetProviderId)
    writer.endObject()
  }

  /**
   * The capacity 52 is the exact length of GeneratedJsonAdapter(MobilePaymentPrerequisiteParam):
   * 21 + 30 + 1 characters.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MobilePaymentPrerequisiteParam").append(')')
  }
}
