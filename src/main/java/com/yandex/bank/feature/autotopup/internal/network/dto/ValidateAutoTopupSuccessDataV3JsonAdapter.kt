/*
 * Reads and writes ValidateAutoTopupSuccessDataV3 as a JSON object with Moshi. Two list adapters,
 * built once in the constructor from the given Moshi instance, handle the element types. fromJson
 * matches each key against a prepared options table, fills local nullable slots, then builds the
 * object only when both lists were read. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ValidateAutoTopupSuccessDataV3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateAutoTopupSuccessDataV3>() {
  /**
   * The position in this table sets what selectName returns: 0 means autotopup_errors and 1 means
   * autofund_errors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("autotopup_errors",
      "autofund_errors")

  private val autotopupErrorsAdapter: JsonAdapter<List<AutoTopupValidationErrorV3>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AutoTopupValidationErrorV3::class.java), emptySet(), "autotopupErrors")

  private val autofundErrorsAdapter: JsonAdapter<List<AutofundValidationErrorV3>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AutofundValidationErrorV3::class.java), emptySet(), "autofundErrors")

  override fun fromJson(reader: JsonReader): ValidateAutoTopupSuccessDataV3 {
    var autotopupErrors: List<AutoTopupValidationErrorV3>? = null
    var autofundErrors: List<AutofundValidationErrorV3>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either list throws at once, while a repeated key simply
        // overwrites the value read before it.
        0 -> autotopupErrors = autotopupErrorsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("autotopupErrors", "autotopup_errors", reader)
        1 -> autofundErrors = autofundErrorsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("autofundErrors", "autofund_errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its slot null, which throws missingProperty; for
    // example, {"autotopup_errors":[]} on its own fails on autofundErrors.
    return ValidateAutoTopupSuccessDataV3(
        autotopupErrors = autotopupErrors ?: throw Util.missingProperty("autotopupErrors",
            "autotopup_errors", reader),
        autofundErrors = autofundErrors ?: throw Util.missingProperty("autofundErrors",
            "autofund_errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateAutoTopupSuccessDataV3?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("autotopup_errors")
    autotopupErrorsAdapter.toJson(writer, value_.autotopupErrors)
    writer.name("autofund_errors")
    autofundErrorsAdapter.toJson(writer, value_.autofundErrors)
    writer.endObject()
  }

  /**
   * The capacity of 52 presizes the builder for the fixed label text.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("ValidateAutoTopupSuccessDataV3").append(')')
  }
}
