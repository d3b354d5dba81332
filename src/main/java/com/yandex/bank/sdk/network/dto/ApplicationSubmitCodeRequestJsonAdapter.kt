package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

////////////////////////////////////////////////////////////
// This file is auto-generated. PLEASE DO NOT EDIT IT.
////////////////////////////////////////////////////////////
/* ktlint-disable */
@Suppress(names = ["RedundantVisibilityModifier", "unused"])
public class ApplicationSubmitCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationSubmitCodeRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("application_id", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationId")

  override fun fromJson(reader: JsonReader): ApplicationSubmitCodeRequest {
    var applicationId: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId",
            "application_id", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplicationSubmitCodeRequest(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId", "application_id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApplicationSubmitCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("application_id")
    stringAdapter.toJson(writer, value_.applicationId)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(50) {
    append("GeneratedJsonAdapter(")
        append("ApplicationSubmitCodeRequest")
        append(')')
      }
}
