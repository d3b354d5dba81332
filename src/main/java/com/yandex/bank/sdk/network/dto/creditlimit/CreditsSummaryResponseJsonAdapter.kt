/*
 * Reads and writes CreditsSummaryResponse as a JSON object with keys pos_credit and split_credit,
 * each delegated to its own adapter from Moshi. Both fields are nullable, so parsing does not fail
 * on an absent or null key; it only skips names it does not know. For example,
 * {"split_credit":{...},"extra":1} yields posCredit = null, a parsed splitCredit, and the extra
 * pair skipped.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class CreditsSummaryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditsSummaryResponse>() {
  /**
   * selectName returns 0 for pos_credit and 1 for split_credit, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pos_credit", "split_credit")

  private val posCreditAdapter: JsonAdapter<PosCreditSummaryResponse?> =
      moshi.adapter(PosCreditSummaryResponse::class.java, emptySet(), "posCredit")

  private val splitCreditAdapter: JsonAdapter<SplitCreditSummaryResponse?> =
      moshi.adapter(SplitCreditSummaryResponse::class.java, emptySet(), "splitCredit")

  override fun fromJson(reader: JsonReader): CreditsSummaryResponse {
    var posCredit: PosCreditSummaryResponse? = null
    var splitCredit: SplitCreditSummaryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> posCredit = posCreditAdapter.fromJson(reader)
        1 -> splitCredit = splitCreditAdapter.fromJson(reader)
        -1 -> {
          // skipName followed by skipValue drops both halves of an unknown pair, so the loop stays
          // aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditsSummaryResponse(
        posCredit = posCredit,
        splitCredit = splitCredit
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditsSummaryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written on every call, in the same order the options list them.
    writer.name("pos_credit")
    posCreditAdapter.toJson(writer, value_.posCredit)
    writer.name("split_credit")
    splitCreditAdapter.toJson(writer, value_.splitCredit)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CreditsSummaryResponse").append(')')
  }
}
