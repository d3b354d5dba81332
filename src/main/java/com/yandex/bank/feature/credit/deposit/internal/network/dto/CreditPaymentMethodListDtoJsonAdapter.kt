/*
 * Reads and writes CreditPaymentMethodListDto through Moshi while keeping the Kotlin default of
 * additionalButtons when its key is missing. fromJson collects both fields into locals and records
 * in mask whether additional_buttons appeared. If it appeared, the ordinary constructor is called.
 * Otherwise a cached reflective constructor receives the mask, so the declared default applies.
 * toJson writes both keys in a fixed order.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreditPaymentMethodListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreditPaymentMethodListDto>() {

    /**
     * Looked up lazily on first use. Concurrent first calls may each perform the lookup, but each
     * stores the same constructor. Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CreditPaymentMethodListDto>? = null

    /**
     * The order fixes the selectName indices: 0 for payment_methods and 1 for additional_buttons.
     */
    val options: JsonReader.Options = JsonReader.Options.of("payment_methods", "additional_buttons")

    val listOfPaymentMethodSheetItemDtoAdapter: JsonAdapter<List<PaymentMethodSheetItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentMethodSheetItemDto::class.java), emptySet(), "paymentMethods")

    val listOfCreditAdditionalButtonDtoAdapter: JsonAdapter<List<CreditAdditionalButtonDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CreditAdditionalButtonDto::class.java), emptySet(), "additionalButtons")

    override fun fromJson(reader: JsonReader): CreditPaymentMethodListDto {
        var paymentMethods: List<PaymentMethodSheetItemDto>? = null
        var additionalButtons: List<CreditAdditionalButtonDto>? = null
        // Bit set = parameter takes its default value; -3 clears the bit of additionalButtons
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for payment_methods throws at once, while an absent key throws only
                // after the whole object is read.
                0 -> paymentMethods = listOfPaymentMethodSheetItemDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentMethods", "payment_methods", reader)
                1 -> {
                    // An explicit JSON null still counts as present, so additionalButtons stays
                    // null, the mask changes, and the default is not used.
                    additionalButtons = listOfCreditAdditionalButtonDtoAdapter.fromJson(reader)
                    mask = -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Trace: when additional_buttons was present, the mask is -3 (binary ...11101), which is
        // -1 with the bit of value 2 cleared, so both values are passed straight to the
        // constructor.
        if (mask == -3) {
            return CreditPaymentMethodListDto(
                paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "payment_methods", reader),
                additionalButtons = additionalButtons
            )
        }
        // Defaults are applied through the synthetic constructor
        val localConstructor: Constructor<CreditPaymentMethodListDto> = this.constructorRef
            ?: CreditPaymentMethodListDto::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // When the key was absent, the mask stays -1 with every bit set, so the constructor
        // substitutes the declared default null for additionalButtons. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            paymentMethods ?: throw Util.missingProperty("paymentMethods", "payment_methods", reader),
            additionalButtons,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditPaymentMethodListDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_methods")
        listOfPaymentMethodSheetItemDtoAdapter.toJson(writer, value_.paymentMethods)
        writer.name("additional_buttons")
        listOfCreditAdditionalButtonDtoAdapter.toJson(writer, value_.additionalButtons)
        writer.endObject()
    }

    override fun toString(): String {
        // Presized builder that produces a fixed label naming this DTO type.
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("CreditPaymentMethodListDto").append(')')
        return sb.toString()
    }

}
