/*
 * Converts TransferResult to and from a JSON object with the keys status, message and description.
 * Reading walks the object once, sends each key through options to the matching sub-adapter and
 * keeps the values in nullable locals. It builds the result only after endObject, so every
 * required key can be checked at that point. Writing emits all three keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransferResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferResult>() {

    /**
     * selectName returns the index of a matched key in this list, so this order must match the
     * when branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "message",
        "description")

    private val statusAdapter: JsonAdapter<TransferResult.Status> =
        moshi.adapter<TransferResult.Status>(TransferResult.Status::class.java,
            emptySet(), "status")

    /**
     * One string adapter serves both message and description; the name argument is only a label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): TransferResult {
        var status: TransferResult.Status? = null
        var message: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, while an absent key fails
                // later when the object is built. A repeated key overwrites the earlier value.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":"FAILED","message":"m"} reads two keys, then throws missingProperty
        // for description.
        return TransferResult(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the text: 21 characters for the prefix, 14 for the class
     * name and 1 for the bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TransferResult").append(')')
    }
}
