/*
 * Moshi adapter for the bare CommandResult base type. It knows no field names, so it consumes any
 * object and writes an empty one.
 */
package com.yandex.mobile.drive.rent.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommandResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommandResult>() {
    /**
     * With no names, selectName returns -1 for every key, so every key falls to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): CommandResult {

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Always a plain CommandResult instance, never a Success or an Error, whatever the input
        // held.
        return CommandResult()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommandResult?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes an empty object for any non-null value, including subclass instances passed as
        // the base type.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommandResult)"
}
