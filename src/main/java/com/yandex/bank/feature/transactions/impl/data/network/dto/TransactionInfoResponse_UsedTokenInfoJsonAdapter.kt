/*
 * Converts between the token-info JSON object and TransactionInfoResponse.UsedTokenInfo. fromJson
 * matches keys against options in one pass and delegates each value to the adapter for its type.
 * It constructs the result only after endObject, so required-field checks see the whole object.
 * toJson always emits pan_suffix and then provider. Both adapters are built once from the supplied
 * Moshi and shared by all calls.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transactions.api.entities.TransactionEntity

class TransactionInfoResponse_UsedTokenInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionInfoResponse.UsedTokenInfo>() {
    /**
     * Indexes are 0 for pan_suffix, 1 for provider, and -1 for anything else. The JSON key
     * pan_suffix fills the lastDigits property, so reading and writing both use that key, not the
     * property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pan_suffix",
            "provider")

    private val lastDigitsAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "lastDigits")

    private val providerAdapter: JsonAdapter<TransactionEntity.TokenProvider> =
            moshi.adapter(TransactionEntity.TokenProvider::class.java, emptySet(), "provider")

    override fun fromJson(reader: JsonReader): TransactionInfoResponse.UsedTokenInfo {
        // These stay null until their key is read. A repeated key overwrites the earlier value,
        // and key order in the input does not matter.
        var lastDigits: String? = null
        var provider: TransactionEntity.TokenProvider? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal null for pan_suffix fails immediately, which is distinct from the key
                // being absent.
                0 -> lastDigits = lastDigitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastDigits",
                        "pan_suffix", reader)
                1 -> provider = providerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
            }
        }
        reader.endObject()
        // A missing key throws missingProperty, which names the JSON key. When both keys are
        // missing, pan_suffix is reported first.
        return TransactionInfoResponse.UsedTokenInfo(
                lastDigits = lastDigits ?: throw Util.missingProperty("lastDigits", "pan_suffix", reader),
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
        )
    }

    /**
     * A null value throws; wrapping the adapter with nullSafe() is the way to write null.
     */
    override fun toJson(writer: JsonWriter, value: TransactionInfoResponse.UsedTokenInfo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pan_suffix")
        lastDigitsAdapter.toJson(writer, value.lastDigits)
        writer.name("provider")
        providerAdapter.toJson(writer, value.provider)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(59).append("GeneratedJsonAdapter(").append("TransactionInfoResponse.UsedTokenInfo").append(')').toString()
}
