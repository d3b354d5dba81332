/*
 * Reads and writes CreditPaymentMethodWalletInfoResponse as a JSON object holding one key,
 * balance. The money value itself is handled by the Moshi adapter for MoneyCommonResponse, and
 * other keys are skipped while reading.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@Suppress("DEPRECATION")
public class CreditPaymentMethodWalletInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditPaymentMethodWalletInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balance")

  private val balanceAdapter: JsonAdapter<MoneyCommonResponse> =
      moshi.adapter(MoneyCommonResponse::class.java, emptySet(), "balance")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CreditPaymentMethodWalletInfoResponse")
      .append(')') }

  public override fun fromJson(reader: JsonReader): CreditPaymentMethodWalletInfoResponse {
    var balance: MoneyCommonResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null balance throws here, while a missing one throws after endObject.
          balance = balanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
        }
      }
    }
    reader.endObject()
    // No field has a default, so the primary constructor is called directly without any bitmask.
    return CreditPaymentMethodWalletInfoResponse(
      balance = balance ?: throw Util.missingProperty("balance", "balance", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CreditPaymentMethodWalletInfoResponse?) {
    // Null input is rejected, so callers that need null output must wrap this adapter with
    // nullSafe.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, `value`.balance)
    writer.endObject()
  }
}
