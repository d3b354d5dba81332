/*
 * Converts WalletInfo to and from JSON by streaming tokens. Reading walks the object's keys,
 * matches wallet_card_type through a prepared options table, skips any other key, and fails if the
 * value is null or absent. Writing emits that single key.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WalletInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WalletInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wallet_card_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "walletCardType")
    override fun fromJson(reader: JsonReader): WalletInfo {
        var walletCardType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for wallet_card_type and -1 for any other key, whose name and
            // value are skipped so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    walletCardType = stringAdapter.fromJson(reader)
                    if (walletCardType == null) {
                        throw Util.unexpectedNull("walletCardType", "wallet_card_type", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared, so {} fails with a missing-property error.
        if (walletCardType == null) {
            throw Util.missingProperty("walletCardType", "wallet_card_type", reader)
        }
        return WalletInfo(walletCardType)
    }

    override fun toJson(writer: JsonWriter, value_: WalletInfo?) {
        // Callers that need null output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wallet_card_type")
        stringAdapter.toJson(writer, value_.walletCardType)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("WalletInfo")
            append(')')
        }
    }
}
