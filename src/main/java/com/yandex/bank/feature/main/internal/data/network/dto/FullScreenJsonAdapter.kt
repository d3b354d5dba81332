/*
 * Converts FullScreen to and from a JSON object keyed event_id, name and url. One string adapter
 * serves both required fields, id and action, and a separate nullable one serves name. fromJson
 * collects all three values during the scan and checks the required ones only afterwards. toJson
 * writes the three keys in the same order.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FullScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullScreen>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "name",
        "url"
    )

    /**
     * Shared by event_id and url; a JSON null for either is caught by the explicit checks in
     * fromJson.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): FullScreen {
        var id: String? = null
        var name: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "event_id",
                    reader
                )

                1 -> name = nameAdapter.fromJson(reader)

                // The error names the Kotlin property action next to the JSON key url, because the
                // two differ.
                2 -> action = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action",
                    "url",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, {"event_id":"e1","url":"u"} gives FullScreen(e1, null, u), while dropping
        // url throws missingProperty for action.
        var result = FullScreen(
            id = id ?: throw Util.missingProperty(
                "id",
                "event_id",
                reader
            ),
            name = name,
            action = action ?: throw Util.missingProperty(
                "action",
                "url",
                reader
            )
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FullScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event_id")
        idAdapter.toJson(writer, value_.id)

        writer.name("name")
        // Whether a null name is actually emitted depends on the writer's serializeNulls setting.
        nameAdapter.toJson(writer, value_.name)

        writer.name("url")
        idAdapter.toJson(writer, value_.action)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FullScreen)"
    }
}
