/*
 * Converts MakeCashbackPromoDecisionRequest to and from a JSON object with agreement_id and a
 * decisions array. Each array element goes through the element adapter that Moshi finds for
 * DecisionsRequest, so element parsing follows that type's rules. This adapter only walks the
 * outer object: it skips unknown keys and requires both known ones.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MakeCashbackPromoDecisionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MakeCashbackPromoDecisionRequest>() {
  /**
   * selectName reports 0 for agreement_id, 1 for decisions and -1 for anything else.
   */
  private val options: Options = Options.of("agreement_id", "decisions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "agreementId")

  private val listOfDecisionRequestAdapter: JsonAdapter<List<DecisionsRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DecisionsRequest::class.java), emptySet(), "decisions")

  public override fun fromJson(reader: JsonReader): MakeCashbackPromoDecisionRequest {
    var agreementId: String? = null
    var decisions: List<DecisionsRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // agreement_id
            agreementId = stringAdapter.fromJson(reader)
            // A literal null for agreement_id throws here; a missing key is reported after
            // endObject instead.
            if (agreementId == null) {
                throw Util.unexpectedNull("agreementId", "agreement_id", reader)
            }
        }
        1 -> {
            // decisions
            decisions = listOfDecisionRequestAdapter.fromJson(reader)
            // An empty decisions array is accepted; only null is rejected.
            if (decisions == null) {
                throw Util.unexpectedNull("decisions", "decisions", reader)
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
    // This runs only after the whole object is read, since a key may appear anywhere in it.
    if (agreementId == null) {
        throw Util.missingProperty("agreementId", "agreement_id", reader)
    }
    if (decisions == null) {
        throw Util.missingProperty("decisions", "decisions", reader)
    }
    return MakeCashbackPromoDecisionRequest(
        agreementId = agreementId,
        decisions = decisions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MakeCashbackPromoDecisionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, agreement_id then decisions, whatever order they were
    // read in.
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("decisions")
    listOfDecisionRequestAdapter.toJson(writer, value_.decisions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MakeCashbackPromoDecisionRequest").append(')')
  }
}
