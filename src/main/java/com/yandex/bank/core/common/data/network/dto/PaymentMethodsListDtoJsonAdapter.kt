/*
 * Reads and writes PaymentMethodsListDto as a JSON object with two required arrays. Each array is
 * handed whole to a List adapter obtained from Moshi, which reads its elements through the adapter
 * for PaymentMethodDto or AdditionalButtonDto, so an exception from one element fails the whole
 * list. Unknown names are skipped, and either list being null or absent throws.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodsListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodsListDto>() {
    private val options = JsonReader.Options.of("payment_methods", "additional_buttons")

    /**
     * Built from a parameterized List type so Moshi supplies a collection adapter for the element
     * type rather than one for a raw list.
     */
    private val paymentMethodsAdapter = moshi.adapter<List<PaymentMethodDto>>(
        Types.newParameterizedType(List::class.java, PaymentMethodDto::class.java),
        kotlin.collections.setOf(),
        "paymentMethods",
    )

    private val additionalButtonsAdapter = moshi.adapter<List<AdditionalButtonDto>>(
        Types.newParameterizedType(List::class.java, AdditionalButtonDto::class.java),
        kotlin.collections.setOf(),
        "additionalButtons",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMethodsListDto)"
    }

    override fun fromJson(reader: JsonReader): PaymentMethodsListDto {
        var paymentMethods: List<PaymentMethodDto>? = null
        var additionalButtons: List<AdditionalButtonDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only a JSON null fails here.
                0 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentMethods",
                    "payment_methods",
                    reader,
                )
                1 -> additionalButtons = additionalButtonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "additionalButtons",
                    "additional_buttons",
                    reader,
                )
            }
        }
        reader.endObject()
        // Example: {"payment_methods":[]} with no additional_buttons reads paymentMethods as
        // empty, then throws missingProperty for additionalButtons.
        return PaymentMethodsListDto(
            paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "payment_methods", reader),
            additionalButtons = additionalButtons ?: throw Util.missingProperty("additionalButtons", "additional_buttons", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodsListDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("payment_methods")
        paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
        writer.name("additional_buttons")
        additionalButtonsAdapter.toJson(writer, value_.additionalButtons)
        writer.endObject()
    }
}
