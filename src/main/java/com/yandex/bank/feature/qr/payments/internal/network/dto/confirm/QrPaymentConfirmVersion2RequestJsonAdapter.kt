/*
 * Reads and writes QrPaymentConfirmVersion2Request through Moshi, with one String adapter for the
 * three string fields plus adapters for Money and HmacDto. fromJson collects keys into nullable
 * locals and checks the four required ones after the object closes. toJson writes the five keys in
 * a fixed order.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.confirm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.HmacDto
import com.yandex.bank.core.common.data.network.dto.Money

internal class QrPaymentConfirmVersion2RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrPaymentConfirmVersion2Request>() {
  /**
   * Positions in this list are the indices that fromJson matches on, from qrc_link at 0 to hmac at
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("qrc_link", "agreement_id",
      "money", "qrc_scan_id", "hmac")

  /**
   * The same adapter serves qrcLink, agreementId and qrcScanId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qrcLink")

  private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
      "money")

  private val hmacAdapter: JsonAdapter<HmacDto> = moshi.adapter(HmacDto::class.java, emptySet(),
      "hmac")

  override fun fromJson(reader: JsonReader): QrPaymentConfirmVersion2Request {
    var qrcLink: String? = null
    var agreementId: String? = null
    var money: Money? = null
    var qrcScanId: String? = null
    var hmac: HmacDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> qrcLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrcLink",
            "qrc_link", reader)
        1 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        2 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
            reader)
        3 -> qrcScanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrcScanId",
            "qrc_scan_id", reader)
        // No null check here: whatever hmacAdapter returns, including null, is kept. An absent key
        // also leaves hmac null.
        4 -> hmac = hmacAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The four required fields throw missingProperty if their keys never appeared. hmac is passed
    // as is.
    return QrPaymentConfirmVersion2Request(
        qrcLink = qrcLink ?: throw Util.missingProperty("qrcLink", "qrc_link", reader),
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        money = money ?: throw Util.missingProperty("money", "money", reader),
        qrcScanId = qrcScanId ?: throw Util.missingProperty("qrcScanId", "qrc_scan_id", reader),
        hmac = hmac
    )
  }

  override fun toJson(writer: JsonWriter, value_: QrPaymentConfirmVersion2Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qrc_link")
    stringAdapter.toJson(writer, value_.qrcLink)
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("money")
    moneyAdapter.toJson(writer, value_.money)
    writer.name("qrc_scan_id")
    stringAdapter.toJson(writer, value_.qrcScanId)
    // The hmac key is always written, and a null value is handed to hmacAdapter unchanged.
    writer.name("hmac")
    hmacAdapter.toJson(writer, value_.hmac)
    writer.endObject()
  }

  /**
   * Capacity 53 equals the result length: 21 chars for "GeneratedJsonAdapter(", 31 for the class
   * name and 1 for ")".
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("QrPaymentConfirmVersion2Request").append(')') }
}
