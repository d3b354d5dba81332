/*
 * Converts Money to and from JSON with Moshi. fromJson requires amount and throws a
 * missing-property error if that key never appears. It records in mask1 whether the defaulted
 * currency key was seen. With currency present it calls the primary constructor; otherwise a
 * cached default-arguments constructor fills in "RUB". Unknown keys are skipped, and toJson writes
 * both keys.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class MoneyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Money>() {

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

    @Volatile
    private var cachedConstructor: Constructor<Money>? = null

    override fun fromJson(reader: JsonReader): Money {
        reader.beginObject()
        var amount: BigDecimal? = null
        var currency: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask1: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // amount has no default, so no mask bit is cleared here; whether it was
                    // present is checked only after the loop.
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader,
                    )
                }
                1 -> {
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader,
                    )
                    // Clears bit 1, the position of the currency parameter; 0xFFFFFFFD is all ones
                    // except that bit.
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The cast holds because a JSON null for currency would already have thrown inside the
        // loop.
        if (mask1 == 0xFFFFFFFD.toInt()) {
            return Money(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency = currency as String
            )
        } else {
            // Example: {"amount": 5} leaves mask1 at -1, so bit 1 makes the constructor use "RUB"
            // for currency while amount is passed as read.
            val localConstructor: Constructor<Money> =
                this.cachedConstructor ?:
                Money::class.java.getDeclaredConstructor(BigDecimal::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Money?) {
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
     * 27 = 21 for the prefix + 5 for Money + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Money").append(')')
    }
}
