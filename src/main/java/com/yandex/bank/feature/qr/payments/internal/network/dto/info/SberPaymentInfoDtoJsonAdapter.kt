/*
 * Converts SberPaymentInfoDto to and from JSON through Moshi. fromJson reads one object and keeps
 * only payment_info. It parses that value with the QrPaymentInfoDto adapter obtained at
 * construction and skips every other name. toJson writes that single field back.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SberPaymentInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SberPaymentInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_info")

    private val paymentInfoAdapter: JsonAdapter<QrPaymentInfoDto> =
        moshi.adapter(QrPaymentInfoDto::class.java, emptySet(), "paymentInfo")

    override fun toString(): String = "GeneratedJsonAdapter(SberPaymentInfoDto)"

    override fun fromJson(reader: JsonReader): SberPaymentInfoDto {
        var paymentInfo: QrPaymentInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null payment_info value throws here; an absent key throws missingProperty
                // after endObject instead.
                0 -> paymentInfo = paymentInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentInfo", "payment_info", reader)
                -1 -> {
                    // Unrecognized keys are dropped together with their full value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SberPaymentInfoDto(paymentInfo = paymentInfo ?: throw
            Util.missingProperty("paymentInfo", "payment_info", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SberPaymentInfoDto?) {
        // Nullable writes must go through nullSafe(), since this adapter rejects null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("payment_info")
        paymentInfoAdapter.toJson(writer, value_.paymentInfo)
        writer.endObject()
    }
}
