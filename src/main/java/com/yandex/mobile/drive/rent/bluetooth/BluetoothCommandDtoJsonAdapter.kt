/*
 * Moshi adapter that reads and writes BluetoothCommandDto field by field with one shared nullable
 * String adapter. Missing keys leave fields null, and unknown keys are skipped.
 */
package com.yandex.mobile.drive.rent.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BluetoothCommandDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BluetoothCommandDto>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so 0 to 3
     * must keep matching key, mac, session_id and command.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "mac",
        "session_id",
        "command",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key",
    )

    override fun fromJson(reader: JsonReader): BluetoothCommandDto {
        var key: String? = null
        var mac: String? = null
        var session_Id: String? = null
        var command: String? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, and a JSON null reads as null through the
        // nullable adapter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                1 -> mac = stringAdapter.fromJson(reader)
                2 -> session_Id = stringAdapter.fromJson(reader)
                3 -> command = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are set after construction because the DTO has only a no-argument constructor and
        // var properties.
        return BluetoothCommandDto().apply {
            this.key = key
            this.mac = mac
            this.sessionId = session_Id
            this.command = command
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BluetoothCommandDto?,
    ) {
        // A null value throws here; writing null needs a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, and a null one is emitted as JSON null or dropped with its name,
        // depending on the writer's serializeNulls setting.
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("mac")
        stringAdapter.toJson(writer, value_.mac)
        writer.name("session_id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("command")
        stringAdapter.toJson(writer, value_.command)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BluetoothCommandDto)"
}
