/*
 * Converts GetSettingRequest to and from JSON with Moshi's streaming reader and writer. The
 * agreement_id name is matched through a prepared options table, and its value goes through
 * Moshi's String adapter.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetSettingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetSettingRequest>() {
  /**
   * selectName returns 0 for agreement_id, the only entry here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

  /**
   * The last argument is the field name that Moshi reports in its error if no adapter can be
   * found.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "agreementId")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): GetSettingRequest {
    // The field stays null when the JSON lacks it. The field is nullable, so a missing or null
    // agreement_id is not an error.
    var agreementId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any other name gives -1. Its name and value are skipped, so extra fields from the other
      // side do not break parsing.
      when (reader.selectName(options)) {
        0 -> agreementId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSettingRequest(
        agreementId = agreementId
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: GetSettingRequest?) {
    // Only a non-null request can be written. Callers that need to write a null value wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value.agreementId)
    writer.endObject()
  }

  /**
   * The 39 only presizes the builder. A longer result just makes it grow.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetSettingRequest").append(')')
    }
}
