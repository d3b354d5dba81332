/*
 * Reads and writes NotificationChannels as a JSON object with one known key, "channels". fromJson
 * walks the object's names and hands the array to a list adapter that Moshi supplies for
 * BankNotificationChannel elements. It builds the result only after the object ends. toJson writes
 * the same key back.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class NotificationChannelsJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChannels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * Resolved once per adapter instance as a java.util.List of BankNotificationChannel, so each
     * element goes through whatever adapter Moshi holds for that class.
     */
    private val channelsAdapter: JsonAdapter<List<NotificationChannels.BankNotificationChannel>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            NotificationChannels.BankNotificationChannel::class.java), emptySet(), "channels")

    override fun fromJson(reader: JsonReader): NotificationChannels {
        var channels: List<NotificationChannels.BankNotificationChannel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull. An empty array gives an empty list, and a
                // repeated key keeps the last value.
                0 -> channels = channelsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, channels is still null here and missingProperty is thrown
        // after the whole object has been consumed.
        return NotificationChannels(
                channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationChannels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        channelsAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * bracket.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NotificationChannels").append(')')
    }
}
