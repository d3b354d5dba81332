/*
 * Converts PaymentMethodInfoDto to and from a JSON object keyed type, payment_method_id and
 * bank_id. Reading matches each name against a fixed options table, keeps values in locals and
 * builds the DTO once the object closes, while writing emits the three keys in a fixed order. Both
 * string fields share one nullable string adapter.
 */
package com.yandex.bank.feature.autotopup.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.PaymentMethodTypeDto

internal class PaymentMethodInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodInfoDto>() {

    /**
     * selectName returns a position in this list, so the 0, 1 and 2 branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payment_method_id", "bank_id")

    private val typeAdapter: JsonAdapter<PaymentMethodTypeDto> = moshi.adapter(
        PaymentMethodTypeDto::class.java,
        emptySet(),
        "type"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentMethodId"
    )

    override fun fromJson(reader: JsonReader): PaymentMethodInfoDto {
        var type: PaymentMethodTypeDto? = null
        var paymentMethodId: String? = null
        var bankId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type throws here, whereas a type key that never appears is
                // only caught when the DTO is built.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A null or absent id leaves the field null, and if a key repeats, the last value
                // read wins.
                1 -> paymentMethodId = stringAdapter.fromJson(reader)
                2 -> bankId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaymentMethodInfoDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            paymentMethodId = paymentMethodId,
            bankId = bankId
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodInfoDto?) {
        // A null input throws before anything reaches the writer, so no partial object is emitted.
        @Suppress("NAME_SHADOWING") val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("payment_method_id")
        stringAdapter.toJson(writer, value.paymentMethodId)
        writer.name("bank_id")
        stringAdapter.toJson(writer, value.bankId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaymentMethodInfoDto").append(')')
    }
}
