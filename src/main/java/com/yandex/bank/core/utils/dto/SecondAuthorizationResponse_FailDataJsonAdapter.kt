/*
 * Reads and writes SecondAuthorizationResponse.FailData as a JSON object whose only known key is
 * "support_url". Unknown keys are skipped while reading. The String value must be present and
 * non-null, otherwise the reader raises an error naming both the property and the JSON key.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecondAuthorizationResponse_FailDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecondAuthorizationResponse.FailData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("support_url")

  private val supportUrlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(), "supportUrl")

  override fun fromJson(reader: JsonReader): SecondAuthorizationResponse.FailData {
    var supportUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value throws unexpectedNull, so supportUrl is only ever set to a real string.
          supportUrl = supportUrlAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("supportUrl", "support_url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with supportUrl still unset means the key was absent from the object.
    return SecondAuthorizationResponse.FailData(
        supportUrl = supportUrl ?: throw Util.missingProperty("supportUrl", "support_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SecondAuthorizationResponse.FailData?) {
    // Null input is refused; callers that need JSON null should wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("support_url")
    supportUrlAdapter.toJson(writer, value_.supportUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("SecondAuthorizationResponse.FailData").append(')') }
}
