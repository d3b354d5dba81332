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
public class ApplicationStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationStatusResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "title", "description",
      "support_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ApplicationStatusResponse {
    var status: String? = null
    var title: String? = null
    var description: String? = null
    var supportUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> supportUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplicationStatusResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        title = title,
        description = description,
        supportUrl = supportUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApplicationStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("support_url")
    nullableStringAdapter.toJson(writer, value_.supportUrl)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(47) {
    append("GeneratedJsonAdapter(")
        append("ApplicationStatusResponse")
        append(')')
      }
}
