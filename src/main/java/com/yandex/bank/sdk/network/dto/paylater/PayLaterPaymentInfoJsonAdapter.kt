/*
 * Converts PayLaterPaymentInfo to and from a JSON object with keys amount, payment_date and
 * description. fromJson reads the keys in any order and skips unknown ones. It records in a bit
 * mask whether description appeared, so that when description is absent the class default is used
 * through a reflectively found constructor. toJson writes all three keys in fixed order.
 */
package com.yandex.bank.sdk.network.dto.paylater

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import java.lang.reflect.Constructor

class PayLaterPaymentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayLaterPaymentInfo>() {
    /**
     * selectName below returns these positions: 0 for amount, 1 for payment_date, 2 for
     * description, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "payment_date",
            "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "paymentAmount")

    private val coloredTextAdapter: JsonAdapter<ColoredTextDto> =
            moshi.adapter(ColoredTextDto::class.java, emptySet(), "description")

    /**
     * Looked up on the first decode that lacks description and reused after that; Volatile makes a
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PayLaterPaymentInfo>? = null

    override fun fromJson(reader: JsonReader): PayLaterPaymentInfo {
        var paymentAmount: String? = null
        var paymentDate: String? = null
        var description: ColoredTextDto? = null
        // All bits start set, and a set bit asks for that constructor parameter's default; only
        // bit 2 (value 4, description) is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                // A key present with JSON null fails here with unexpectedNull, while an absent key
                // fails later with missingProperty.
                paymentAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentAmount",
                        "amount", reader)
            }
                1 -> {
                paymentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentDate",
                        "payment_date", reader)
            }
                2 -> {
                description = coloredTextAdapter.fromJson(reader)
                // Cleared even for a JSON null, so an explicit null is kept instead of the
                // default.
                mask0 = mask0 and 0xfffffffb.toInt()
            }
                -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // If description was read, mask0 goes from -1 to -5 (0xfffffffb) and the plain constructor
        // runs; if it was absent, mask0 stays -1 and the path below applies the default.
        if (mask0 == 0xfffffffb.toInt()) {
            return PayLaterPaymentInfo(
                    paymentAmount = paymentAmount ?: throw Util.missingProperty("paymentAmount",
                            "amount", reader),
                    paymentDate = paymentDate ?: throw Util.missingProperty("paymentDate", "payment_date",
                            reader),
                    description = description
            )
        }
        // The extra Int and marker parameters match Kotlin's default-arguments constructor, which
        // reads mask0 to choose the defaults.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PayLaterPaymentInfo> =
                this.constructorRef ?: PayLaterPaymentInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, ColoredTextDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
                paymentAmount ?: throw Util.missingProperty("paymentAmount", "amount", reader),
                paymentDate ?: throw Util.missingProperty("paymentDate", "payment_date", reader),
                description,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayLaterPaymentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value_.paymentAmount)
        writer.name("payment_date")
        stringAdapter.toJson(writer, value_.paymentDate)
        writer.name("description")
        coloredTextAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PayLaterPaymentInfo").append(')')
    }
}
