/*
 * Converts BankCheckResult to and from JSON with Moshi. fromJson walks the object's keys, matches
 * each against options by index, hands the value to the adapter for its type, and then builds the
 * result, requiring status. toJson passes all four fields to the writer in a fixed key order. The
 * per-type adapters are looked up once from the Moshi instance at construction and reused on every
 * call.
 */
package com.yandex.bank.feature.transfer.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.FpsHeaderDto

internal class BankCheckResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCheckResult>() {
    /**
     * Each name's index here is the case number used in fromJson's when block, so reordering this
     * list would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "receiver_name", "error", "header")

    private val statusAdapter: JsonAdapter<BankCheckResult.Status> =
            moshi.adapter<BankCheckResult.Status>(BankCheckResult.Status::class.java, emptySet(),
            "status")

    /**
     * A single String? adapter serves both receiver_name and error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "receiverName")

    private val headerAdapter: JsonAdapter<FpsHeaderDto?> =
            moshi.adapter<FpsHeaderDto?>(FpsHeaderDto::class.java, emptySet(), "header")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BankCheckResult").append(')') }

    override fun fromJson(reader: JsonReader): BankCheckResult {
        var status: BankCheckResult.Status? = null
        var receiverName: String? = null
        var error: String? = null
        var header: FpsHeaderDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A status that is present but null throws at once. A missing status is caught
                    // after the loop by missingProperty.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                // Nullable fields accept a JSON null and stay null when their key is absent.
                1 -> receiverName = stringAdapter.fromJson(reader)
                2 -> error = stringAdapter.fromJson(reader)
                3 -> header = headerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankCheckResult(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                receiverName = receiverName,
                error = error,
                header = header
        )
    }

    /**
     * Null input throws instead of writing a JSON null; the message points callers to nullSafe()
     * for that case.
     */
    override fun toJson(writer: JsonWriter, value_: BankCheckResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.getStatus())
        writer.name("receiver_name")
        stringAdapter.toJson(writer, value_.getReceiverName())
        writer.name("error")
        stringAdapter.toJson(writer, value_.getError())
        writer.name("header")
        headerAdapter.toJson(writer, value_.getHeader())
        writer.endObject()
    }
}
