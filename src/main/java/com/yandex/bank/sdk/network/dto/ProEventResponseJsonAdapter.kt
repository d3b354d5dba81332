/*
 * Converts ProEventResponse to and from JSON with Moshi, matching keys through a fixed option
 * table and handing each value to per-type adapters built once in the constructor. fromJson
 * gathers values into nullable locals in whatever key order arrives, skips unknown keys, then
 * builds the object, failing on any missing or null required field. toJson writes the fields in a
 * fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.yandex.bank.core.common.data.network.adapters.JsonStringMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProEventResponse>() {
    /**
     * The position of each name here is the index selectName returns, and it must match the when
     * branches in fromJson: event_id is 0 and payload is 8. Reordering this list shifts every
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_type",
            "title", "description", "action", "is_closable", "importance", "placement", "payload")

    /**
     * Shared by eventId, eventType, title, description and importance.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, so a JSON null for action
     * is kept instead of rejected.
     */
    private val actionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "action")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isClosable")

    /**
     * The parameterized type makes Moshi supply a list adapter with String elements rather than a
     * raw List adapter.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "placement")

    private val payloadAdapter: JsonAdapter<JsonStringMap?> = moshi.adapter(JsonStringMap::class.java,
            emptySet(), "payload")

    override fun fromJson(reader: JsonReader): ProEventResponse {
        // Every local starts null, so after the loop a null required field means its key never
        // appeared.
        var eventId: String? = null
        var eventType: String? = null
        var title: String? = null
        var description: String? = null
        var action: String? = null
        var isClosable: Boolean? = null
        var importance: String? = null
        var placement: List<String>? = null
        var payload: JsonStringMap? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                // A key that is present with JSON null fails here with unexpectedNull, which
                // differs from the missingProperty failure for an absent key.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "event_id", reader)
                1 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
                        "event_type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                // No null check: action and payload stay null both when the value is null and when
                // the key is absent.
                4 -> action = actionAdapter.fromJson(reader)
                5 -> isClosable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClosable",
                        "is_closable", reader)
                6 -> importance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importance",
                        "importance", reader)
                7 -> placement = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placement",
                        "placement", reader)
                8 -> payload = payloadAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next key, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites its local, so the later value wins:
        // {"event_id":"a","event_id":"b"} yields eventId "b".
        return ProEventResponse(
                eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
                eventType = eventType ?: throw Util.missingProperty("eventType", "event_type", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                        reader),
                action = action,
                isClosable = isClosable ?: throw Util.missingProperty("isClosable", "is_closable",
                        reader),
                importance = importance ?: throw Util.missingProperty("importance", "importance",
                        reader),
                placement = placement ?: throw Util.missingProperty("placement", "placement", reader),
                payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProEventResponse?) {
        if (value_ == null) {
            // Callers that need to write a null ProEventResponse must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("event_type")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("is_closable")
        booleanAdapter.toJson(writer, value_.isClosable)
        writer.name("importance")
        stringAdapter.toJson(writer, value_.importance)
        writer.name("placement")
        listAdapter.toJson(writer, value_.placement)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 characters of prefix, 16 of the class name and the closing parenthesis, so
     * the builder never grows.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProEventResponse").append(')')
    }
}
