/*
 * Converts MoneyCommonResponse to and from JSON with Moshi. fromJson reads keys in any order,
 * clears one bit of mask0 for each defaulted property it finds, and then calls either the primary
 * constructor or a Kotlin default-arguments constructor. That second constructor is found by
 * reflection once and then cached. toJson always writes both keys.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class MoneyCommonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoneyCommonResponse>() {

    /**
     * selectName returns index 0 for amount and 1 for currency, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "amount",
    )

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency",
    )

    /**
     * Volatile, so a constructor looked up on one thread is seen by the others.
     */
    @Volatile
    private var cachedConstructor: Constructor<MoneyCommonResponse>? = null

    override fun fromJson(reader: JsonReader): MoneyCommonResponse {
        reader.beginObject()
        var amount: BigDecimal? = null
        var currency: String? = null
        // A set bit marks a property absent from the JSON, so its default value applies.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than falling back to the default, which applies
                    // only to a missing key.
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader,
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader,
                    )
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xFFFFFFFC only when bits 0 and 1 are both cleared: both keys were read, so no
        // default is needed.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return MoneyCommonResponse(
                amount = amount as BigDecimal,
                currency = currency as String
            )
        } else {
            // Example: with only amount present, mask0 is 0xFFFFFFFE, and the set bit 1 makes the
            // constructor use "" for currency in place of the null argument.
            val localConstructor: Constructor<MoneyCommonResponse> =
                this.cachedConstructor ?:
                MoneyCommonResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return localConstructor.newInstance(
                amount,
                currency,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MoneyCommonResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MoneyCommonResponse").append(')')
    }
}
