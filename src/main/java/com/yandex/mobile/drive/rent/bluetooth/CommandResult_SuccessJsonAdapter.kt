/*
 * Moshi adapter for CommandResult.Success that reads and writes its signatures object under the
 * signatures key. It delegates the nested object to the Signatures adapter obtained from Moshi.
 */
package com.yandex.mobile.drive.rent.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommandResult_SuccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommandResult.Success>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signatures")

    /**
     * Resolved from Moshi once, when this adapter is built, and reused for every read and write.
     */
    private val signaturesAdapter: JsonAdapter<Signatures?> = moshi.adapter(
        Signatures::class.java,
        emptySet(),
        "signatures",
    )

    override fun fromJson(reader: JsonReader): CommandResult.Success {
        var signatures: Signatures? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested object is parsed by the delegate; a repeated key keeps its last
                // parsed value, and a JSON null gives null.
                0 -> signatures = signaturesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing signatures key produces a Success whose signatures is null.
        return CommandResult.Success(
            signatures = signatures,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommandResult.Success?,
    ) {
        // A null value throws here; writing null needs a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signatures")
        // A null signatures is written as JSON null or dropped with its name, depending on the
        // writer's serializeNulls setting.
        signaturesAdapter.toJson(writer, value_.signatures)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommandResult.Success)"
}
