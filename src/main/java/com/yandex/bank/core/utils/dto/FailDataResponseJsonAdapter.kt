/*
 * Converts FailDataResponse to and from JSON, with title required and the other three keys
 * optional. Two views of the String adapter split the rules: the non-null one for title, the
 * nullable one for the rest. traceId is never read or written, so decoded objects get its default
 * of null and a traceId set in code is dropped on output.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FailDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FailDataResponse>() {
  /**
   * Indices follow this order: 0 title, 1 description, 2 support_url, 3 tech_info. Any other key,
   * including traceId, maps to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "support_url", "tech_info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  override fun fromJson(reader: JsonReader): FailDataResponse {
    var title: String? = null
    var description: String? = null
    var supportUrl: String? = null
    var techInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        // An explicit null and a missing key both leave these fields null.
        1 -> description = nullableStringAdapter.fromJson(reader)

        2 -> supportUrl = nullableStringAdapter.fromJson(reader)

        3 -> techInfo = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // traceId is not passed, so the constructor default of null applies.
    return FailDataResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        supportUrl = supportUrl,
        techInfo = techInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: FailDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    // A null optional goes to the writer as a null value, and whether the pair appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("support_url")
    nullableStringAdapter.toJson(writer, value_.supportUrl)
    writer.name("tech_info")
    nullableStringAdapter.toJson(writer, value_.techInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("FailDataResponse").append(')')
  }
}
