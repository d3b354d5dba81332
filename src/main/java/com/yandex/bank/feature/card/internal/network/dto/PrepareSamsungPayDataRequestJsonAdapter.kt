/*
 * Converts PrepareSamsungPayDataRequest to and from JSON with three required string keys. fromJson
 * collects values into nullable locals in any key order, skipping unknown names, and builds the
 * object once the closing brace is read. toJson writes card_id, wallet_dm_id and device_id in that
 * order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrepareSamsungPayDataRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepareSamsungPayDataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_id",
        "wallet_dm_id",
        "device_id"
    )
    /**
     * One String adapter serves all three keys; the cardId argument labels Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "cardId"
    )

    /**
     * Capacity 50 is exact: 21 characters of prefix, 28 of type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PrepareSamsungPayDataRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PrepareSamsungPayDataRequest {
        var cardId: String? = null
        var walletId: String? = null
        var deviceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are indexes into options, so card_id is 0 and device_id is 2; both
            // lists must change together.
            when (reader.selectName(options)) {
                0 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    if (cardId == null) {
                        throw Util.unexpectedNull("cardId", "card_id", reader)
                    }
                }

                1 -> {
                    walletId = nullableStringAdapter.fromJson(reader)
                    if (walletId == null) {
                        // An explicit null such as "wallet_dm_id": null fails here, reporting both
                        // the property name and the JSON key.
                        throw Util.unexpectedNull("walletId", "wallet_dm_id", reader)
                    }
                }

                2 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "device_id", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys never seen throw missingProperty, checked in order: {"device_id": "d"} fails on
        // cardId first.
        return PrepareSamsungPayDataRequest(
            cardId = cardId ?: throw  Util.missingProperty("cardId", "card_id", reader),
            walletId = walletId ?: throw Util.missingProperty("walletId", "wallet_dm_id", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepareSamsungPayDataRequest?) {
        // Rejects null instead of writing JSON null; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("wallet_dm_id")
        nullableStringAdapter.toJson(writer, value_.walletId)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
