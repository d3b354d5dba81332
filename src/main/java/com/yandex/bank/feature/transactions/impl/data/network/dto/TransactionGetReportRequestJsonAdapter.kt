/*
 * Reads and writes TransactionGetReportRequest as a JSON object with the keys transaction_id and
 * agreement_id. Each property gets its own String adapter from Moshi when the adapter is built.
 * fromJson throws unless transaction_id is present and non-null, while agreement_id may be absent
 * or null and then stays null. Unknown keys are skipped, and toJson names both keys in a fixed
 * order.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionGetReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionGetReportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transaction_id",
      "agreement_id")

  private val transactionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  private val agreementIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  /**
   * 49 is the exact length: 21 characters for the prefix, 27 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TransactionGetReportRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TransactionGetReportRequest {
    var transactionId: String? = null
    var agreementId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> transactionId = transactionIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionId", "transaction_id", reader)
        // There is no null check here, so a JSON null or a missing key leaves agreementId null,
        // which the constructor accepts.
        1 -> agreementId = agreementIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionGetReportRequest(
        transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transaction_id",
            reader),
        agreementId = agreementId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionGetReportRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_id")
    transactionIdAdapter.toJson(writer, value_.transactionId)
    writer.name("agreement_id")
    agreementIdAdapter.toJson(writer, value_.agreementId)
    writer.endObject()
  }
}
