/*
 * Converts CreditLimitPlansRequest to and from JSON, delegating each field to a Moshi adapter
 * fetched once in the constructor. Reading matches keys against a fixed options table and skips
 * unknown ones, while writing emits all four keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

class CreditLimitPlansRequestJsonAdapter(moshi: Moshi
) : JsonAdapter<CreditLimitPlansRequest>() {
  /**
   * This order fixes the indices that selectName returns, so the when branches in fromJson must
   * follow it, for example index 3 means experiment_flags.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loan", "payment",
      "filters", "experiment_flags")

  private val loanAdapter: JsonAdapter<Money> = moshi.adapter<Money>(Money::class.java, emptySet(), "loan")

  private val paymentAdapter: JsonAdapter<Money?> = moshi.adapter<Money?>(Money::class.java,
      emptySet(), "payment")

  private val filtersAdapter: JsonAdapter<CreditLimitPlansFilters?> =
      moshi.adapter<CreditLimitPlansFilters?>(CreditLimitPlansFilters::class.java, emptySet(),
      "filters")

  /**
   * Built from a parameterized List<String> type so Moshi supplies a collection adapter whose
   * elements are read and written as strings.
   */
  private val experimentFlagsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "experimentFlags")

  public override fun fromJson(reader: JsonReader): CreditLimitPlansRequest {
    var loan: Money? = null
    var payment: Money? = null
    var filters: CreditLimitPlansFilters? = null
    var experimentFlags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "loan": null fails here with unexpectedNull, while a missing loan key only
        // fails at construction with missingProperty. A repeated key overwrites the earlier value.
        0 -> loan = loanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loan", "loan",
            reader)
        1 -> payment = paymentAdapter.fromJson(reader)
        2 -> filters = filtersAdapter.fromJson(reader)
        3 -> experimentFlags = experimentFlagsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditLimitPlansRequest(
        loan = loan ?: throw Util.missingProperty("loan", "loan", reader),
        payment = payment,
        filters = filters,
        experimentFlags = experimentFlags
    )
  }

  /**
   * Null payment, filters or experiment_flags are still passed to the writer, and whether those
   * keys appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CreditLimitPlansRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loan")
    loanAdapter.toJson(writer, value_.loan)
    writer.name("payment")
    paymentAdapter.toJson(writer, value_.payment)
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("experiment_flags")
    experimentFlagsAdapter.toJson(writer, value_.experimentFlags)
    writer.endObject()
  }

  /**
   * The 45 only presizes the builder, and the result is
   * GeneratedJsonAdapter(CreditLimitPlansRequest).
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CreditLimitPlansRequest").append(')')
  }
}
