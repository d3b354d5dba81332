/*
 * Moshi adapter that reads and writes CreateLinkRequest. fromJson collects reportId and fileId
 * from an object in any key order, then builds the class, and toJson writes both keys back in a
 * fixed order. Both fields share one String adapter taken from Moshi at construction.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateLinkRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateLinkRequest>() {
  /**
   * selectName returns 0 for reportId, 1 for fileId and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reportId", "fileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "reportId")

  public override fun fromJson(reader: JsonReader): CreateLinkRequest {
    var reportId: String? = null
    var fileId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value, while an explicit JSON null throws instead
        // of leaving the field unset.
        0 -> reportId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportId",
            "reportId", reader)
        1 -> fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId", "fileId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked in argument order, so for an empty object {} the error names reportId,
    // not fileId.
    return CreateLinkRequest(
        reportId = reportId ?: throw Util.missingProperty("reportId", "reportId", reader),
        fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateLinkRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reportId")
    stringAdapter.toJson(writer, value.reportId)
    writer.name("fileId")
    stringAdapter.toJson(writer, value.fileId)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact result length: 21 characters of prefix, 17 of the class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreateLinkRequest").append(')') }
}
