/*
 * Moshi adapter that turns a JSON object with one required key, divkit_data, into a
 * TransactionsFeedListResponse and back. Reading walks the object's names, hands the divkit_data
 * value to a nested adapter taken from the Moshi instance, and skips every other key. Writing
 * emits that single key.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsListDivkitDataDto

internal class TransactionsFeedListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionsFeedListResponse>() {
  /**
   * In selectName, index 0 matches divkit_data and -1 stands for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("divkit_data")

  private val divkitDataAdapter: JsonAdapter<TransactionsListDivkitDataDto> =
      moshi.adapter(TransactionsListDivkitDataDto::class.java, emptySet(), "divkitData")

  public override fun fromJson(reader: JsonReader): TransactionsFeedListResponse {
    var divkitData: TransactionsListDivkitDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails only when the response is
        // built below; a repeated key keeps its last value.
        0 -> divkitData = divkitDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divkitData", "divkit_data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionsFeedListResponse(
      divkitData = divkitData ?: throw Util.missingProperty("divkitData", "divkit_data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionsFeedListResponse?) {
    if (value_ == null) {
      // Non-null input is required; callers needing nulls wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("divkit_data")
    divkitDataAdapter.toJson(writer, value_.divkitData)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TransactionsFeedListResponse").append(')') }
}
