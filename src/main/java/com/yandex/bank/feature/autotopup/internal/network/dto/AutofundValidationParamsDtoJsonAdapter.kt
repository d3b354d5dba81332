/*
 * Converts AutofundValidationParamsDto to and from a JSON object whose two keys differ from the
 * Kotlin property names. Both nested values are required: fromJson throws on a null value or on a
 * key that never appears, and toJson writes status, then params.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutofundValidationParamsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutofundValidationParamsDto>() {
  /**
   * selectName maps status to 0 and params to 1; any other key gives -1 and is skipped along with
   * its value, including nested objects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "params")

  private val autofundStatusAdapter: JsonAdapter<AutoTopupSwitchStatusRequestDto> =
      moshi.adapter(AutoTopupSwitchStatusRequestDto::class.java, emptySet(), "autofundStatus")

  private val autofundParamsAdapter: JsonAdapter<AutoFundParamsDto> =
      moshi.adapter(AutoFundParamsDto::class.java, emptySet(), "autofundParams")

  public override fun fromJson(reader: JsonReader): AutofundValidationParamsDto {
    var autofundStatus: AutoTopupSwitchStatusRequestDto? = null
    var autofundParams: AutoFundParamsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          autofundStatus = autofundStatusAdapter.fromJson(reader)
          if (autofundStatus == null) {
            // Errors report both names, here autofundStatus and status, so a failure points to the
            // Kotlin property and to the JSON key.
            throw Util.unexpectedNull("autofundStatus", "status", reader)
          }
        }
        1 -> {
          autofundParams = autofundParamsAdapter.fromJson(reader)
          if (autofundParams == null) {
            throw Util.unexpectedNull("autofundParams", "params", reader)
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
    // An empty object {} reaches this point with both locals null and fails on status first,
    // because the arguments are evaluated in order.
    return AutofundValidationParamsDto(
        autofundStatus = autofundStatus ?: throw Util.missingProperty("autofundStatus", "status",
            reader),
        autofundParams = autofundParams ?: throw Util.missingProperty("autofundParams", "params",
            reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AutofundValidationParamsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    autofundStatusAdapter.toJson(writer, value_.autofundStatus)
    writer.name("params")
    autofundParamsAdapter.toJson(writer, value_.autofundParams)
    writer.endObject()
  }

  /**
   * 49 is the 21-character prefix, plus the 27-character class name, plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AutofundValidationParamsDto").append(')')
  }
}
