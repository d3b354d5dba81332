/*
 * Reads and writes PlusResponse as a JSON object with the two required string keys, amount and
 * currency. fromJson gathers the keys in any order into nullable locals and builds the object only
 * once the object has closed. toJson always writes the keys in the same order. A single string
 * adapter serves both fields.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] для [PlusResponse].
 */
@Suppress("DEPRECATION", "RedundantSuppression")
class PlusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "currency"
    )
    /**
     * Shared by amount and currency; the "amount" tag is only the name passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "amount"
    )

    override fun fromJson(reader: JsonReader): PlusResponse {
        reader.beginObject()
        var amount: String? = null
        var currency: String? = null
        while (reader.hasNext()) {
            // Index 0 is amount and index 1 is currency, following the options order; -1 is any
            // other key.
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, naming both the Kotlin property and the JSON key;
        // a key given more than once keeps its last value.
        return PlusResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 characters for the prefix, 12 for "PlusResponse" and 1 for the parenthesis give the
        // exact capacity of 34.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(")
        sb.append("PlusResponse")
        sb.append(')')
        return sb.toString()
    }
}
