/*
 * Converts ValidateAutoTopupSuccessData to and from a JSON object whose only key,
 * "validation_errors", holds an array of AutoTopupValidationErrorDto. The list adapter is resolved
 * once from Moshi and handles each element in both directions. fromJson stores the list and builds
 * the object after the closing brace, and toJson writes it back under the same key.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateAutoTopupSuccessDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateAutoTopupSuccessData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("validation_errors")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
   * to erasure, so Moshi can choose the right element adapter.
   */
  private val listAdapter: JsonAdapter<List<AutoTopupValidationErrorDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AutoTopupValidationErrorDto::class.java), emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): ValidateAutoTopupSuccessData {
    var errors: List<AutoTopupValidationErrorDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = listAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "validation_errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing array throws missingProperty, and an explicit null has already thrown
    // unexpectedNull when the key was read.
    return ValidateAutoTopupSuccessData(
        errors = errors ?: throw Util.missingProperty("errors", "validation_errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateAutoTopupSuccessData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validation_errors")
    listAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ValidateAutoTopupSuccessData").append(')') }
}
