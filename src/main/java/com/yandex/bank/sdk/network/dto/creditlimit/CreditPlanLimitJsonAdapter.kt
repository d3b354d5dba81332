/*
 * Reads and writes CreditPlanLimit as a JSON object with keys remaining and base, and parses both
 * with one shared Money adapter. Unknown keys are skipped. Both fields are nullable, so a missing
 * key or a JSON null leaves that field null instead of failing.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.Money

class CreditPlanLimitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditPlanLimit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remaining", "base")

  /**
   * One adapter serves both keys because they share the Money type; "remaining" is only the name
   * used in errors.
   */
  private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(),
      "remaining")

  override fun fromJson(reader: JsonReader): CreditPlanLimit {
    var remaining: Money? = null
    var base: Money? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null is stored as null, which the nullable field
        // accepts.
        0 -> remaining = moneyAdapter.fromJson(reader)
        1 -> base = moneyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditPlanLimit(
        remaining = remaining,
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditPlanLimit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written on every call, in the same order the options list them.
    writer.name("remaining")
    moneyAdapter.toJson(writer, value_.remaining)
    writer.name("base")
    moneyAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CreditPlanLimit").append(')')
  }
}
