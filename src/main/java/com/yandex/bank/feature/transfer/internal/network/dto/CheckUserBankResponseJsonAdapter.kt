/*
 * Converts CheckUserBankResponse to and from a JSON object through Moshi. fromJson accepts the
 * fields in any order and passes each known field to its delegate adapter. It builds the data
 * class only after endObject. toJson writes the three fields in a fixed order. Only status is
 * required, so a JSON null or an absent key for it ends in an exception.
 */
package com.yandex.bank.feature.transfer.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckUserBankResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckUserBankResponse>() {
  /**
   * selectName returns the position of each name in this list, so reordering the list means
   * reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bank_check_result", "status",
      "error")

  private val bankCheckResultAdapter: JsonAdapter<BankCheckResult?> =
      moshi.adapter(BankCheckResult::class.java, emptySet(), "bankCheckResult")

  private val statusAdapter: JsonAdapter<CheckUserBankResponse.Status> =
      moshi.adapter(CheckUserBankResponse.Status::class.java, emptySet(), "status")

  private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): CheckUserBankResponse {
    var bankCheckResult: BankCheckResult? = null
    var status: CheckUserBankResponse.Status? = null
    var error: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bankCheckResult = bankCheckResultAdapter.fromJson(reader)
        // An explicit null for status is rejected here at once. A missing status key is only
        // detected at construction, after the whole object has been read.
        1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> error = errorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckUserBankResponse(
        bankCheckResult = bankCheckResult,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckUserBankResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
    }
    writer.beginObject()
    writer.name("bank_check_result")
    bankCheckResultAdapter.toJson(writer, value_.bankCheckResult)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the exact length: 21 characters of prefix, 21 of the type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckUserBankResponse").append(')') }
}
