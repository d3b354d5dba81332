/*
 * Converts GetTransferInfoRequest to and from a JSON object holding the agreement_id and
 * transfer_type strings. fromJson walks the object's names once and matches each against a
 * prebuilt option list. It stores matches in nullable locals and builds the object only after the
 * object is closed. toJson writes both fields in a fixed order. Both fields share one String
 * adapter, which is taken from the Moshi instance at construction.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.info

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetTransferInfoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTransferInfoRequest>() {

    /**
     * Order matters: selectName returns the position in this list, so 0 means agreement_id and 1
     * means transfer_type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agreement_id",
        "transfer_type",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "agreementId",
    )

    override fun fromJson(reader: JsonReader): GetTransferInfoRequest {
        reader.beginObject()

        var agreementId: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            // A name that appears twice keeps its last value, because each match overwrites the
            // local. An explicit JSON null fails here with unexpectedNull, while a field that is
            // absent fails later with missingProperty.
            when (reader.selectName(options)) {
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agreementId",
                    "agreement_id",
                    reader,
                )
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "transfer_type",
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

        return GetTransferInfoRequest(
            agreementId = agreementId ?: throw Util.missingProperty(
                "agreementId",
                "agreement_id",
                reader,
            ),
            type = type ?: throw Util.missingProperty("type", "transfer_type", reader),
        )
    }

    /**
     * Null input throws instead of writing JSON null, so callers that need null output must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: GetTransferInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()

        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)

        writer.name("transfer_type")
        stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
            .append("GetTransferInfoRequest")
            .append(')')
    }
}
