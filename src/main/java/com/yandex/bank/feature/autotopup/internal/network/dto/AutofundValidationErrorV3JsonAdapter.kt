/*
 * Reads and writes AutofundValidationErrorV3 as a JSON object with the keys title, message and
 * field. fromJson accepts the keys in any order, skips unknown ones and builds the object only
 * after endObject. message and field are required, while title may be null or absent.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutofundValidationErrorV3JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutofundValidationErrorV3>() {
  /**
   * The index order (0 title, 1 message, 2 field) drives the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "field")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val fieldAdapter: JsonAdapter<AutoFundSettingFieldTypeDto> =
      moshi.adapter(AutoFundSettingFieldTypeDto::class.java, emptySet(), "field")

  public override fun fromJson(reader: JsonReader): AutofundValidationErrorV3 {
    var title: String? = null
    var message: String? = null
    var field: AutoFundSettingFieldTypeDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check because title is nullable, so a JSON null and a missing key both
        // give null.
        0 -> title = titleAdapter.fromJson(reader)
        1 -> {
          message = messageAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        2 -> {
          field = fieldAdapter.fromJson(reader)
          if (field == null) {
            // The first argument is the Kotlin-side name and the second is the JSON key; both go
            // into the error message.
            throw Util.unexpectedNull("field_", "field", reader)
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
    return AutofundValidationErrorV3(
        title = title,
        message = message ?: throw Util.missingProperty("message", "message", reader),
        field = field ?: throw Util.missingProperty("field_", "field", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AutofundValidationErrorV3?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("field")
    fieldAdapter.toJson(writer, value_.field)
    writer.endObject()
  }

  /**
   * 47 is 21 characters for the prefix, plus 25 for the class name, plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AutofundValidationErrorV3").append(')')
  }
}
