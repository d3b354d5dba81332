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
public class ApplicationSubmitCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationSubmitCodeResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "hint", "support_url")

  private val statusAdapter: JsonAdapter<ApplicationSubmitCodeResponse.Status> =
      moshi.adapter(ApplicationSubmitCodeResponse.Status::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "hint")

  override fun fromJson(reader: JsonReader): ApplicationSubmitCodeResponse {
    var status: ApplicationSubmitCodeResponse.Status? = null
    var hint: String? = null
    var supportUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> hint = stringAdapter.fromJson(reader)
        2 -> supportUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplicationSubmitCodeResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        hint = hint,
        supportUrl = supportUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApplicationSubmitCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("support_url")
    stringAdapter.toJson(writer, value_.supportUrl)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(51) {
    append("GeneratedJsonAdapter(")
        append("ApplicationSubmitCodeResponse")
        append(')')
      }
}
