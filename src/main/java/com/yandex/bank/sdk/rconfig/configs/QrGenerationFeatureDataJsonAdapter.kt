/*
 * Converts QrGenerationFeatureData to and from a JSON object with the keys "is_enabled" and
 * "qr_generation_url". fromJson fills two nullable locals in a single pass over the object,
 * handing each value to a Boolean or String adapter from the Moshi instance. It builds the data
 * class only once both are set. toJson writes the two names in the same order as the options
 * table.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrGenerationFeatureDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrGenerationFeatureData>() {
  /**
   * Index 0 is "is_enabled" and index 1 is "qr_generation_url"; these are the values selectName
   * returns and the when branches in fromJson test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_enabled",
      "qr_generation_url")

  private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnabled")

  private val qrGenerationUrlAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "qrGenerationUrl")

  /**
   * 45 = 21 characters of "GeneratedJsonAdapter(" + 23 of the class name + 1 for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("QrGenerationFeatureData").append(')') }

  override fun fromJson(reader: JsonReader): QrGenerationFeatureData {
    var isEnabled: Boolean? = null
    var qrGenerationUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isEnabled = isEnabledAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, before the loop ends, whereas an absent key is
          // caught only after endObject.
          if (isEnabled == null) {
              throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
          }
        }
        1 -> {
          qrGenerationUrl = qrGenerationUrlAdapter.fromJson(reader)
          if (qrGenerationUrl == null) {
              throw Util.unexpectedNull("qrGenerationUrl", "qr_generation_url", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (isEnabled == null) {
        throw Util.missingProperty("isEnabled", "is_enabled", reader)
    }
    if (qrGenerationUrl == null) {
        throw Util.missingProperty("qrGenerationUrl", "qr_generation_url", reader)
    }
    return QrGenerationFeatureData(
        isEnabled = isEnabled,
        qrGenerationUrl = qrGenerationUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: QrGenerationFeatureData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_enabled")
    isEnabledAdapter.toJson(writer, value.isEnabled)
    writer.name("qr_generation_url")
    qrGenerationUrlAdapter.toJson(writer, value.qrGenerationUrl)
    writer.endObject()
  }
}
