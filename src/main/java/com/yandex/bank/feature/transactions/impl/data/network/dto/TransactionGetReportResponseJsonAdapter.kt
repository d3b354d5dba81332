/*
 * Reads and writes TransactionGetReportResponse, a JSON object with one required reports array.
 * The list adapter comes from Moshi for List<TransactionGetReportItemResponse>, so the elements
 * are parsed by whatever adapter Moshi resolves for that element type. An empty array is accepted
 * and gives an empty list; only a missing or null reports key fails.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TransactionGetReportResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionGetReportResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reports")

  private val listOfTransactionGetReportItemResponseAdapter:
      JsonAdapter<List<TransactionGetReportItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TransactionGetReportItemResponse::class.java), emptySet(), "reports")

  /**
   * 50 is the exact length: 21 characters for the prefix, 28 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TransactionGetReportResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TransactionGetReportResponse {
    var reports: List<TransactionGetReportItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null reports value throws here, while a missing key throws only after endObject,
        // through missingProperty.
        0 -> reports = listOfTransactionGetReportItemResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reports", "reports", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionGetReportResponse(
        reports = reports ?: throw Util.missingProperty("reports", "reports", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionGetReportResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reports")
    // The element adapter that Moshi resolved for TransactionGetReportItemResponse writes each
    // list element.
    listOfTransactionGetReportItemResponseAdapter.toJson(writer, value_.reports)
    writer.endObject()
  }
}
