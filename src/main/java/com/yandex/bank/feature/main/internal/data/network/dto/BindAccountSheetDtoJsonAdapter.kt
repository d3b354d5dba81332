/*
 * Moshi adapter for BindAccountSheetDto. fromJson reads the four known names in any order into
 * local nullable variables, skipping unknown keys. It then requires all four when building the
 * DTO. toJson writes them in a fixed order, delegating strings to one shared adapter and the
 * nested button to the button adapter.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BindAccountSheetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountSheetDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "primary_button",
      "legal_text")

  /**
   * One String adapter serves title, subtitle and legal_text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val buttonDtoAdapter: JsonAdapter<BindAccountSheetButtonDto> =
      moshi.adapter(BindAccountSheetButtonDto::class.java, emptySet(), "primaryButton")

  override fun fromJson(reader: JsonReader): BindAccountSheetDto {
    var title: String? = null
    var subtitle: String? = null
    var primaryButton: BindAccountSheetButtonDto? = null
    var legalText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, so 0 to 3 follow the order "title", "subtitle",
      // "primary_button", "legal_text", and -1 marks an unknown name.
      when (reader.selectName(options)) {
        // Explicit nulls are rejected per field as soon as they are read, with both the Kotlin and
        // JSON names in the error.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
        2 -> primaryButton = buttonDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryButton",
            "primary_button", reader)
        3 -> legalText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legalText", "legal_text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws missingProperty here, checked in declaration order.
    return BindAccountSheetDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        primaryButton = primaryButton ?: throw Util.missingProperty("primaryButton", "primary_button", reader),
        legalText = legalText ?: throw Util.missingProperty("legalText", "legal_text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BindAccountSheetDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is title, subtitle, primary_button, legal_text, independent of the input order.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("primary_button")
    buttonDtoAdapter.toJson(writer, value_.primaryButton)
    writer.name("legal_text")
    stringAdapter.toJson(writer, value_.legalText)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BindAccountSheetDto").append(')')
    }
}
