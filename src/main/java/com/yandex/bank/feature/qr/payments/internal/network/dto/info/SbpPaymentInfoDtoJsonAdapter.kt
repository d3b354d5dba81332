/*
 * Converts between JSON objects and SbpPaymentInfoDto with Moshi, delegating each field's value to
 * a per-type adapter taken from the shared Moshi instance. fromJson reads the object's fields
 * once, in any order, matching each name by index against options and keeping the last value seen.
 * Once the object closes it builds the DTO, which requires qrc_type. toJson writes all four keys
 * in fixed order, passing null values on to the nullable adapters.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SbpPaymentInfoDtoJsonAdapter(moshi: Moshi): JsonAdapter<SbpPaymentInfoDto>() {
  /**
   * The order here fixes the indices that selectName returns: 0 qrc_type, 1 payment_info, 2
   * redirect_link, 3 subscription_info. Reordering these names means changing the branches in
   * fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("qrc_type", "payment_info",
      "redirect_link", "subscription_info")

  private val qrcTypeAdapter: JsonAdapter<QrcTypeDto> = moshi.adapter(QrcTypeDto::class.java,
      emptySet(), "qrcType")

  private val nullablePaymentInfoDtoAdapter: JsonAdapter<PaymentInfoDto?> =
      moshi.adapter(PaymentInfoDto::class.java, emptySet(), "payment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redirectLink")

  private val nullableSubscriptionInfoDtoAdapter: JsonAdapter<SubscriptionInfoDto?> =
      moshi.adapter(SubscriptionInfoDto::class.java, emptySet(), "subscriptionInfo")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SbpPaymentInfoDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): SbpPaymentInfoDto {
    var qrcType: QrcTypeDto? = null
    var payment: PaymentInfoDto? = null
    var redirectLink: String? = null
    var subscriptionInfo: SubscriptionInfoDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null for qrc_type fails right here, while the other three fields
          // accept null.
          qrcType = this.qrcTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrcType",
              "qrc_type", reader)
        }
        1 -> {
          payment = this.nullablePaymentInfoDtoAdapter.fromJson(reader)
        }
        2 -> {
          redirectLink = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          subscriptionInfo = this.nullableSubscriptionInfoDtoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next field, so extra
          // keys never fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing qrc_type key throws, but missing optional keys stay null; for example {"qrc_type":
    // …} alone yields null payment, redirectLink and subscriptionInfo.
    return SbpPaymentInfoDto(qrcType ?: throw Util.missingProperty("qrcType", "qrc_type", reader),
        payment, redirectLink, subscriptionInfo)
  }

  public override fun toJson(writer: JsonWriter, value: SbpPaymentInfoDto?) {
    if (value == null) {
      // A null top-level value throws rather than being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qrc_type")
    this.qrcTypeAdapter.toJson(writer, value.qrcType)
    writer.name("payment_info")
    this.nullablePaymentInfoDtoAdapter.toJson(writer, value.payment)
    writer.name("redirect_link")
    this.nullableStringAdapter.toJson(writer, value.redirectLink)
    writer.name("subscription_info")
    this.nullableSubscriptionInfoDtoAdapter.toJson(writer, value.subscriptionInfo)
    writer.endObject()
  }
}
