/*
 * Moshi adapter for CommunicationFullScreenButton that streams a JSON object whose text and action
 * keys are both mandatory. One non-null String delegate serves both fields. fromJson rejects a
 * null value as soon as it is read and a missing key once the object ends. toJson writes text,
 * then action.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunicationFullScreenButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunicationFullScreenButton>() {

    val options = JsonReader.Options.of(
        "text",
        "action"
    )

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun toString() = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("CommunicationFullScreenButton")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CommunicationFullScreenButton {
        var text: String? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"text":null,"action":"x"} throws here at the text key, before the
                // object is fully read.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                1 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"text":"Ok"} ends the loop with action still null, so missingProperty
        // throws for action. Unknown keys are skipped without error.
        return CommunicationFullScreenButton(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunicationFullScreenButton?) {
        // A null button is rejected rather than written. Callers need the nullSafe wrapper named
        // in the message.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
