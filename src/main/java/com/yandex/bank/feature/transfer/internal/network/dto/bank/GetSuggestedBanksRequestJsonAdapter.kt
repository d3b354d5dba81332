/*
 * Converts GetSuggestedBanksRequest to and from a JSON object with Moshi. fromJson reads keys in
 * any order into local nullable slots and skips unknown keys. It then builds the request, throwing
 * if transfer_id or receiver_phone was null or never seen. toJson writes all three keys in a fixed
 * order. The two required strings share one delegate adapter, while cursor uses its own nullable
 * one.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class GetSuggestedBanksRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSuggestedBanksRequest>() {
    /**
     * Each name's position here is the case number selectName returns in fromJson, so reordering
     * this list would misroute fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("transfer_id", "receiver_phone", "cursor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transferId")

    private val cursorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    public override fun fromJson(reader: JsonReader): GetSuggestedBanksRequest {
        var transferId: String? = null
        var receiverPhone: String? = null
        var cursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails at once; for example, {"transfer_id":null}
                // throws naming both transferId and transfer_id.
                0 -> transferId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transferId", "transfer_id", reader)

                1 -> receiverPhone = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("receiverPhone", "receiver_phone", reader)

                2 -> cursor = cursorAdapter.fromJson(reader)
                -1 -> {
                    // On -1 selectName has not consumed the name, so both the name and its value
                    // are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSuggestedBanksRequest(
            transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader),
            receiverPhone = receiverPhone ?: throw Util.missingProperty(
                "receiverPhone",
                "receiver_phone",
                reader
            ),
            cursor = cursor
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetSuggestedBanksRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_id")
        stringAdapter.toJson(writer, value_.transferId)
        writer.name("receiver_phone")
        stringAdapter.toJson(writer, value_.receiverPhone)
        // The cursor key is written even when null, and the writer's serializeNulls setting
        // decides whether it appears.
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GetSuggestedBanksRequest)"
}
