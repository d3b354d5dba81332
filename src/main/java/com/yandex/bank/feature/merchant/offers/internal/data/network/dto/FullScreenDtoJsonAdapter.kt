/*
 * Converts FullScreenDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed option list, keeps values in local variables, and builds the
 * DTO only after the object is closed. toJson writes the three keys in a fixed order. The required
 * id and action share one String adapter, while name has its own nullable adapter.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FullScreenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FullScreenDto>() {
    /**
     * The order is significant: selectName returns 0 for event_id, 1 for name and 2 for url, which
     * is what the when branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "name", "url")
    /**
     * Serves both id and action, so the null checks after each read are what reject a JSON null
     * for either field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = StringBuilder(35).apply {
        append("GeneratedJsonAdapter(")
        append("FullScreenDto")
        append(')')
    }.toString()

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins; keys absent from
     * the object leave their variable null.
     */
    override fun fromJson(reader: JsonReader): FullScreenDto {
        var id: String? = null
        var action: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // A key that is present but holds null fails here with unexpectedNull, which
                    // is a different error from a key that is missing.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "event_id", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                }
                2 -> {
                    action = this.stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull(
                            "action", "url", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Runs only after the whole object is consumed: a missing event_id or url throws
        // missingProperty, while a missing name simply stays null.
        return FullScreenDto(
            id = id ?: throw Util.missingProperty("id", "event_id", reader),
            action = action ?: throw Util.missingProperty("action", "url", reader),
            name = name
        )
    }

    /**
     * A null DTO is rejected outright. The name key is always written, even when its value is
     * null.
     */
    override fun toJson(writer: JsonWriter, value: FullScreenDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("name")
        this.nameAdapter.toJson(writer, value.name)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
