/*
 * Reads and writes SavingsNoticeDto as a JSON object with keys title, button_text and
 * payment_methods_list. fromJson collects each value into a nullable local while scanning keys in
 * any order, skipping unknown ones. It rejects a JSON null on the spot and, after the object
 * closes, rejects any key that never appeared. toJson writes the three keys in fixed order, with a
 * list adapter built for PaymentMethodDto elements.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.PaymentMethodDto

class SavingsNoticeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsNoticeDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "button_text", "payment_methods_list")

    /**
     * One String adapter serves both title and button_text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")


    /**
     * The list type is built with Types.newParameterizedType so Moshi can look up an element
     * adapter for PaymentMethodDto; MutableList::class.java resolves to java.util.List.
     */
    private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethodDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PaymentMethodDto::class.java
            ),
            emptySet(),
            "paymentMethods"
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SavingsNoticeDto {
        var title: String? = null
        var buttonText: String? = null
        var paymentMethods: List<PaymentMethodDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> buttonText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buttonText", "button_text", reader)
                // Only a JSON null list is rejected; an empty array [] is accepted and gives an
                // empty list.
                2 -> paymentMethods = paymentMethodsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentMethods", "payment_methods_list", reader)
            }
        }
        reader.endObject()
        // Each property is checked separately, so the error names the first missing key in
        // constructor order, e.g. title before button_text.
        return SavingsNoticeDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "button_text", reader),
            paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "payment_methods_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsNoticeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("payment_methods_list")
        // The list is written through the same parameterized adapter, so each element is
        // serialized by the PaymentMethodDto adapter.
        paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
        writer.endObject()
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(SavingsNoticeDto)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SavingsNoticeDto").append(')')
    }
}
