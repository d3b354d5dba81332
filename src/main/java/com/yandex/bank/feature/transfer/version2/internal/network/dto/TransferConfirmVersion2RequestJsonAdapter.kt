/*
 * Streams TransferConfirmVersion2Request through Moshi. The nested transfer object and hmac go to
 * their own adapters, and check_id goes to a String adapter. fromJson fills nullable locals, skips
 * unknown keys and builds the request only after the object closes. toJson writes transfer,
 * check_id and hmac in that order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.HmacDto

internal class TransferConfirmVersion2RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferConfirmVersion2Request>() {

    /**
     * Indices 0, 1 and 2 returned by selectName correspond to transfer, check_id and hmac, in this
     * order.
     */
    private val options = JsonReader.Options.of(
        "transfer",
        "check_id",
        "hmac"
    )

    private val transferRequestAdapter: JsonAdapter<TransferRequest> =
        moshi.adapter(TransferRequest::class.java, emptySet(), "transferRequest")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "checkId")

    private val hmacAdapter: JsonAdapter<HmacDto> = moshi
        .adapter(HmacDto::class.java, emptySet(), "hmac")

    override fun fromJson(reader: JsonReader): TransferConfirmVersion2Request {
        var transferRequest: TransferRequest? = null
        var checkId: String? = null
        var hmac: HmacDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key mapped to JSON null throws unexpectedNull naming both the Kotlin property and
            // the JSON key, and repeated keys keep the last value.
            when (reader.selectName(options)) {
                0 -> transferRequest = transferRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferRequest", "transfer", reader)
                1 -> checkId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkId", "check_id", reader)
                2 -> hmac = hmacAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hmac", "hmac", reader)
                -1 -> {
                    // For an unknown key (-1), both the name and the value are skipped so the next
                    // hasNext sees the following member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If any of the three keys is absent from the object, missingProperty is thrown here,
        // after endObject.
        return TransferConfirmVersion2Request(
            transferRequest = transferRequest ?: throw Util.missingProperty(
                "transferRequest", "transfer", reader
            ),
            checkId = checkId ?: throw Util.missingProperty("checkId", "check_id", reader),
            hmac = hmac ?: throw Util.missingProperty("hmac", "hmac", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferConfirmVersion2Request?) {
        // A null request is rejected; callers that need null must wrap the adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("transfer")
        transferRequestAdapter.toJson(writer, value_.transferRequest)
        writer.name("check_id")
        stringAdapter.toJson(writer, value_.checkId)
        writer.name("hmac")
        hmacAdapter.toJson(writer, value_.hmac)
        writer.endObject()
    }

    /**
     * 52 = 21 for the prefix + 30 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("TransferConfirmVersion2Request").append(')')
    }
}
