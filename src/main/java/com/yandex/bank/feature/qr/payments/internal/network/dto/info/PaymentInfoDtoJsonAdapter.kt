/*
 * Converts between JSON objects and PaymentInfoDto with Moshi, using one sub-adapter per property
 * taken from the Moshi instance at construction. fromJson walks the object's keys once and matches
 * each against the options table by index. It hands each value to the matching sub-adapter, then
 * checks that merchant, limit_widgets and header were all seen before building the object. toJson
 * writes the same five keys in a fixed order.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.WidgetDto

internal class PaymentInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfoDto>() {
  /**
   * selectName returns a name's position in this list, so 'limit_widgets' is 3 and feeds the
   * widgets property, and an unlisted key gives -1; reordering this list without the when branches
   * would route values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("money", "message", "merchant",
      "limit_widgets", "header")

  private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "money")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val merchantAdapter: JsonAdapter<MerchantDto> = moshi.adapter(MerchantDto::class.java,
      emptySet(), "merchant")

  private val widgetsAdapter: JsonAdapter<List<WidgetDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WidgetDto::class.java),
      emptySet(), "widgets")

  private val headerAdapter: JsonAdapter<HeaderDto> = moshi.adapter(HeaderDto::class.java,
      emptySet(), "header")

  override fun fromJson(reader: JsonReader): PaymentInfoDto {
    var money: Money? = null
    var message: String? = null
    var merchant: MerchantDto? = null
    var widgets: List<WidgetDto>? = null
    var header_: HeaderDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> money = moneyAdapter.fromJson(reader)
        1 -> message = messageAdapter.fromJson(reader)
        // An explicit JSON null for a required key throws here at once through unexpectedNull,
        // while a key that never appears is caught after the loop by missingProperty; a repeated
        // key simply overwrites the earlier value.
        2 -> merchant = merchantAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("merchant", "merchant", reader)
        3 -> widgets = widgetsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("widgets", "limit_widgets", reader)
        4 -> header_ = headerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("header_", "header", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentInfoDto(
        money = money,
        message = message,
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "limit_widgets", reader),
        header = header_ ?: throw Util.missingProperty("header_", "header", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("money")
    // A null money or message is written as a JSON null, which the writer drops together with its
    // name unless serializeNulls is on.
    moneyAdapter.toJson(writer, value.money)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("merchant")
    merchantAdapter.toJson(writer, value.merchant)
    writer.name("limit_widgets")
    widgetsAdapter.toJson(writer, value.widgets)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.endObject()
  }

  /**
   * 36 is the exact result length: 21 for 'GeneratedJsonAdapter(', 14 for 'PaymentInfoDto' and 1
   * for ')'.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PaymentInfoDto").append(')')
  }
}
