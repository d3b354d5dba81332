/*
 * Maps GetPreparedMirDataRequest to and from a JSON object with three required string fields:
 * card_id, device_id and wallet_id. When reading, fromJson accepts the names in any order and
 * fills local variables. It builds the object only after the closing brace, so a missing or null
 * field fails the parse. When writing, toJson always emits the three names in a fixed order. Both
 * directions share one String adapter, taken from the Moshi instance at construction.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPreparedMirDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPreparedMirDataRequest>() {
    /**
     * The position of each name sets the index that selectName returns: 0 is card_id, 1 is
     * device_id, 2 is wallet_id. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_id", "device_id",
            "wallet_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cardId")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetPreparedMirDataRequest {
        var cardId: String? = null
        var deviceId: String? = null
        var walletId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, so it is never
                // treated as a missing field. A repeated name overwrites the earlier value, so the
                // last one wins.
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
                        "card_id", reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                2 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId", "wallet_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name is skipped together with its whole value, even a nested
                    // object, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is still null here and throws a missing-property error that
        // names both the Kotlin and the JSON name.
        return GetPreparedMirDataRequest(
                cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                walletId = walletId ?: throw Util.missingProperty("walletId", "wallet_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPreparedMirDataRequest?) {
        // This adapter does not accept a null value; callers that need one must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("wallet_id")
        stringAdapter.toJson(writer, value_.walletId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetPreparedMirDataRequest"})"
}
