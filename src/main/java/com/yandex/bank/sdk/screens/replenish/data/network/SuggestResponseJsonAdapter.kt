/*
 * Converts SuggestResponse to and from JSON in one streaming pass, passing money and plus to their
 * own adapters and ignoring unknown keys. Whether plus appeared picks the constructor: the direct
 * one, or a cached synthetic one that lets the Kotlin default for plus apply.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse
import java.lang.reflect.Constructor

class SuggestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestResponse>() {

    /**
     * Filled on the first object that lacks plus and reused after that; volatile so other threads
     * see it once set.
     */
    @Volatile
    private var constructorRef: Constructor<SuggestResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "money",
        "plus"
    )

    private val moneyAdapter: JsonAdapter<MoneyCommonResponse> =
        moshi.adapter(
            MoneyCommonResponse::class.java,
            emptySet(),
            "money"
        )

    private val plusAdapter: JsonAdapter<Money?> =
        moshi.adapter(
            Money::class.java,
            emptySet(),
            "plus"
        )

    override fun fromJson(reader: JsonReader): SuggestResponse {
        var money: MoneyCommonResponse? = null
        var plus: Money? = null
        // Bit 1 tracks the second parameter, plus; -1 starts with plus marked absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null money is rejected here; an absent money is rejected after
                // endObject.
                0 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "money",
                    "money",
                    reader
                )
                1 -> {
                    plus = plusAdapter.fromJson(reader)
                    // -1 with the bit value 2 cleared gives -3, so a JSON null for plus still goes
                    // through the primary constructor.
                    mask = -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -3) {
            return SuggestResponse(
                money = money ?: throw Util.missingProperty("money", "money", reader),
                plus = plus
            )
        }

        // "plus" was absent: the synthetic default constructor fills in its default value
        val constructor = constructorRef ?: SuggestResponse::class.java.getDeclaredConstructor(
            MoneyCommonResponse::class.java,
            Money::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The mask tells the synthetic constructor to use the default for plus; the trailing null
        // fills the marker parameter.
        return constructor.newInstance(
            money ?: throw Util.missingProperty("money", "money", reader),
            plus,
            mask,
            null
        )
    }

    /**
     * Nulls must be handled by wrapping this adapter with nullSafe; plus is written even when it
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: SuggestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)

        writer.name("plus")
        plusAdapter.toJson(writer, value_.plus)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SuggestResponse)"
}
