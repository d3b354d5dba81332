/*
 * Converts TopupValueDto to and from a JSON object with topup_type and money, using one Moshi
 * adapter for the enum and another for the amount. fromJson tolerates any key order and extra keys
 * but throws when either field is null or missing. toJson writes both keys in a fixed order and
 * refuses a null value.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

class TopupValueDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TopupValueDto>() {
  /**
   * 0 maps to topup_type and 1 to money in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topup_type", "money")

  private val topupTypeAdapter: JsonAdapter<TopupValueDto.Type> =
      moshi.adapter(TopupValueDto.Type::class.java, emptySet(), "topupType")

  private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
      "money")

  public override fun fromJson(reader: JsonReader): TopupValueDto {
    var topupType: TopupValueDto.Type? = null
    var money: Money? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topupType = topupTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("topupType", "topup_type", reader)
        1 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both locals are checked only here, after endObject, so either key may appear anywhere in the
    // object.
    return TopupValueDto(
        topupType = topupType ?: throw Util.missingProperty("topupType", "topup_type", reader),
        money = money ?: throw Util.missingProperty("money", "money", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopupValueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topup_type")
    topupTypeAdapter.toJson(writer, value_.topupType)
    writer.name("money")
    moneyAdapter.toJson(writer, value_.money)
    writer.endObject()
  }

  /**
   * 35 = 21 for "GeneratedJsonAdapter(" + 13 for "TopupValueDto" + 1 for ')'.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TopupValueDto").append(')')
  }
}
