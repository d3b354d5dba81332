/*
 * Converts Me2MeTopupRequest to and from JSON with Moshi. fromJson reads the object once and
 * matches each key by index against options. It keeps each value in a nullable local and builds
 * the request only after endObject, so the order of keys in the input does not matter. Both string
 * fields share one String adapter, and money goes through the Money adapter.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

public class Me2MeTopupRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Me2MeTopupRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "bank_id",
      "money")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
      "money")

  public override fun fromJson(reader: JsonReader): Me2MeTopupRequest {
    var agreementId: String? = null
    var bankId: String? = null
    var money: Money? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 agreement_id, 1 bank_id, 2 money), or -1
      // for any other key; that key is skipped together with its value, so extra fields do not
      // break parsing.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, while a key that never
        // appears is caught later by missingProperty.
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        1 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId",
            "bank_id", reader)
        2 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the later value has overwritten the earlier one; each absent field throws
    // here in parameter order.
    return Me2MeTopupRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
        money = money ?: throw Util.missingProperty("money", "money", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Me2MeTopupRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("bank_id")
    stringAdapter.toJson(writer, value_.bankId)
    writer.name("money")
    moneyAdapter.toJson(writer, value_.money)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(Me2MeTopupRequest): 21 + 17 + 1
   * characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Me2MeTopupRequest").append(')')
  }
}
