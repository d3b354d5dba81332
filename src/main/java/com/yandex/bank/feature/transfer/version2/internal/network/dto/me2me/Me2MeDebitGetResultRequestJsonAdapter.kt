/*
 * Converts Me2MeDebitGetResultRequest to and from a JSON object holding one string key,
 * transfer_id. fromJson skips unknown keys and requires that transfer_id be present and not null.
 * toJson always writes exactly that one key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Me2MeDebitGetResultRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Me2MeDebitGetResultRequest>() {
    /**
     * selectName returns 0 for transfer_id and -1 for any other key, which picks the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transfer_id")

    private val transferIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "transferId")

    override fun fromJson(reader: JsonReader): Me2MeDebitGetResultRequest {
        var transferId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here, but an empty string is accepted as a transferId.
                0 -> transferId = transferIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferId",
                        "transfer_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an input of {"other":1} skips the unknown key and ends with transferId
        // still null, so this throws a missing-property error.
        return Me2MeDebitGetResultRequest(
                transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Me2MeDebitGetResultRequest?) {
        // Null is rejected here; to write null, callers must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_id")
        transferIdAdapter.toJson(writer, value_.transferId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(")
            .append("Me2MeDebitGetResultRequest").append(')') }
}
