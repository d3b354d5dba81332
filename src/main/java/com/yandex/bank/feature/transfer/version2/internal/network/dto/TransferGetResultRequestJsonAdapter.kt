/*
 * Converts TransferGetResultRequest to and from a JSON object with the single key transfer_id.
 * Reading matches each name against options by index and skips unknown keys together with their
 * values. It throws on an explicit null and on a missing transfer_id. Writing emits that one key
 * from a non-null value.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransferGetResultRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferGetResultRequest>() {
    /**
     * Name index 0 selects the only branch in fromJson; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transfer_id")

    private val transferIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transferId")

    /**
     * 46 is the exact result length: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TransferGetResultRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferGetResultRequest {
        var transferId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = transferIdAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("transferId", "transfer_id", reader)
                    }
                    transferId = value
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so a repeated transfer_id keeps its last value and only
        // total absence fails here.
        if (transferId == null) {
            throw Util.missingProperty("transferId", "transfer_id", reader)
        }

        return TransferGetResultRequest(
            transferId = transferId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferGetResultRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_id")
        transferIdAdapter.toJson(writer, value_.transferId)
        writer.endObject()
    }
}
