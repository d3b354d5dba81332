/*
 * Converts QrPaymentInfoDto to and from JSON, delegating each of six properties to an adapter
 * fetched from Moshi at construction. fromJson reads keys in any order into nullable locals and
 * skips names not in options. It builds the object only once all four required properties have
 * been seen. toJson writes the six keys in the order listed in options. Unlike
 * PaymentInfoDtoJsonAdapter, it carries agreements and a sheet title in place of widgets, and its
 * header is a PageHeaderDto.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.yandex.bank.feature.qr.payments.internal.network.dto.list.AgreementDto
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

internal class QrPaymentInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<QrPaymentInfoDto>() {
  /**
   * Indices 0 to 5 here drive the when branches in fromJson, so 'agreements_sheet_title' must stay
   * at 4 to reach agreementsSheetTitle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("money", "message", "merchant",
      "agreements", "agreements_sheet_title", "header")

  private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "money")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val merchantAdapter: JsonAdapter<MerchantDto> = moshi.adapter(MerchantDto::class.java,
      emptySet(), "merchant")

  /**
   * List<AgreementDto> needs a parameterized type because List::class.java alone carries no
   * element type.
   */
  private val agreementsAdapter: JsonAdapter<List<AgreementDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AgreementDto::class.java),
      emptySet(), "agreements")

  private val agreementsSheetTitleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "agreementsSheetTitle")

  private val headerAdapter: JsonAdapter<PageHeaderDto> = moshi.adapter(PageHeaderDto::class.java,
      emptySet(), "header")

  override fun fromJson(reader: JsonReader): QrPaymentInfoDto {
    var money: Money? = null
    var message: String? = null
    var merchant: MerchantDto? = null
    var agreements: List<AgreementDto>? = null
    var agreementsSheetTitle: String? = null
    var header: PageHeaderDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input
      // {"merchant":{...},"agreements":[],"agreements_sheet_title":"t","header":{...},"extra":1},
      // the extra key hits -1 and is skipped, money and message stay null and the object builds;
      // an empty agreements list is accepted.
      when (reader.selectName(options)) {
        0 -> money = moneyAdapter.fromJson(reader)
        1 -> message = messageAdapter.fromJson(reader)
        2 -> merchant = merchantAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("merchant", "merchant", reader)
        3 -> agreements = agreementsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("agreements", "agreements", reader)
        4 -> agreementsSheetTitle = agreementsSheetTitleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("agreementsSheetTitle", "agreements_sheet_title", reader)
        5 -> header = headerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("header_", "header", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: throw runs in argument order, so when several required keys are absent the one
    // reported is merchant.
    return QrPaymentInfoDto(
        money = money,
        message = message,
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
        agreements = agreements ?:
            throw Util.missingProperty("agreements", "agreements", reader),
        agreementsSheetTitle = agreementsSheetTitle ?:
            throw Util.missingProperty("agreementsSheetTitle", "agreements_sheet_title", reader),
        header = header ?: throw Util.missingProperty("header_", "header", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QrPaymentInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("money")
    moneyAdapter.toJson(writer, value.money)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("merchant")
    merchantAdapter.toJson(writer, value.merchant)
    writer.name("agreements")
    agreementsAdapter.toJson(writer, value.agreements)
    writer.name("agreements_sheet_title")
    agreementsSheetTitleAdapter.toJson(writer, value.agreementsSheetTitle)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.endObject()
  }

  /**
   * 38 is 21 for 'GeneratedJsonAdapter(', plus 16 for 'QrPaymentInfoDto', plus 1 for ')'.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("QrPaymentInfoDto").append(')')
  }
}
