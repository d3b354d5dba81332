/*
 * Reads and writes CreditPlanLimitResponse as a JSON object with the required keys remaining and
 * base, both handled by one MoneyCommonResponse adapter. Parsing collects each value into a
 * nullable local while it walks the keys and skips unknown keys. It checks that both keys were
 * seen only after endObject. A key holding JSON null fails at once with unexpectedNull, and an
 * absent key fails at construction with missingProperty.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

class CreditPlanLimitResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditPlanLimitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remaining", "base")

  private val moneyCommonResponseAdapter: JsonAdapter<MoneyCommonResponse> =
      moshi.adapter(MoneyCommonResponse::class.java, emptySet(), "remaining")

  override fun fromJson(reader: JsonReader): CreditPlanLimitResponse {
    // These nullable locals track which keys have been seen; null here means the key has not been
    // read yet.
    var remaining: MoneyCommonResponse? = null
    var base: MoneyCommonResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          remaining = moneyCommonResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("remaining", "remaining", reader)
        }
        1 -> {
          // For example, {"remaining":{...},"base":null} stops on this line, before base is ever
          // checked for absence.
          base = moneyCommonResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("base", "base", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // remaining is checked first, so an object missing both keys reports remaining.
    return CreditPlanLimitResponse(
        remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader),
        base = base ?: throw Util.missingProperty("base", "base", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditPlanLimitResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remaining")
    moneyCommonResponseAdapter.toJson(writer, value_.remaining)
    writer.name("base")
    moneyCommonResponseAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("CreditPlanLimitResponse").append(')')
  }
}
