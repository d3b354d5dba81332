/*
 * Converts WalletLimit to and from a JSON object with description and money fields. fromJson reads
 * names in any order into nullable locals, skips unknown ones, and then requires both. money is
 * handed to the Money adapter that the Moshi instance supplies, and description to its String
 * adapter. toJson writes description first, then money.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.info

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

internal class WalletLimitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletLimit>() {

    /**
     * The indices 0 and 1 that selectName returns come from this order and drive the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "money",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "money",
    )

    override fun fromJson(reader: JsonReader): WalletLimit {
        reader.beginObject()

        var description: String? = null
        var money: Money? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either field throws unexpectedNull at once, and a repeated
                // field keeps its last value.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader,
                )
                1 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "money",
                    "money",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reached only after the whole object is consumed. A field that was left out throws
        // missingProperty, which names both the Kotlin and JSON names.
        return WalletLimit(
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader,
            ),
            money = money ?: throw Util.missingProperty("money", "money", reader),
        )
    }

    /**
     * Null input throws instead of writing JSON null, so callers that need null output must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: WalletLimit?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)

        writer.endObject()
    }

    /**
     * Capacity 33 equals the result length: 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
            .append("WalletLimit")
            .append(')')
    }
}
