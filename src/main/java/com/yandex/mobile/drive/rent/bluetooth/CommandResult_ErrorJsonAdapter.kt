/*
 * Moshi adapter for CommandResult.Error that maps its single error string to the error key.
 * Reading tolerates missing and unknown keys, and writing rejects a null value.
 */
package com.yandex.mobile.drive.rent.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommandResult_ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommandResult.Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "error",
    )

    override fun fromJson(reader: JsonReader): CommandResult.Error {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists, so error is the only key kept; a repeated key keeps its
                // last value.
                0 -> error = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When error is missing or JSON null, the result holds a null error rather than failing.
        return CommandResult.Error(
            error = error,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommandResult.Error?,
    ) {
        // A null value throws here; writing null needs a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        // A null error is written as JSON null or dropped with its name, depending on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommandResult.Error)"
}
