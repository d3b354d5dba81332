/*
 * Converts TransferConfirmRequest to and from a JSON object with the keys transfer and check_id,
 * handing each value to the adapter Moshi supplies for its type. Reading matches names against a
 * prebuilt options table, skips unknown keys and requires transfer, while writing emits both keys
 * in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransferConfirmRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferConfirmRequest>() {

    /**
     * The index order here defines the cases in fromJson: 0 is transfer, 1 is check_id and -1 is
     * any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("transfer", "check_id")

    private val transferRequestAdapter: JsonAdapter<TransferRequest> = moshi.adapter(
        TransferRequest::class.java, emptySet(), "transferRequest"
    )

    private val checkIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "checkId"
    )

    override fun fromJson(reader: JsonReader): TransferConfirmRequest {
        var transferRequest: TransferRequest? = null
        var checkId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for transfer fails at once with unexpectedNull, naming both the
                // Kotlin property and the JSON key.
                0 -> transferRequest = transferRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transferRequest",
                        "transfer",
                        reader
                    )

                // check_id may be null or absent; either way the field stays null.
                1 -> checkId = checkIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing transfer key is reported only after the whole object has been read, through
        // missingProperty.
        return TransferConfirmRequest(
            transferRequest = transferRequest
                ?: throw Util.missingProperty("transferRequest", "transfer", reader),
            checkId = checkId
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferConfirmRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer")
        transferRequestAdapter.toJson(writer, value.transferRequest)
        writer.name("check_id")
        checkIdAdapter.toJson(writer, value.checkId)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TransferConfirmRequest").append(')')
    }
}
