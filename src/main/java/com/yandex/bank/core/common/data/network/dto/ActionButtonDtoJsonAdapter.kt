/*
 * Converts ActionButtonDto to and from a JSON object with the keys text and action. fromJson
 * matches each key against options, fills local variables, then builds the DTO after the object
 * closes. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionButtonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionButtonDto>() {

    /**
     * Key order here fixes the indices selectName returns: 0 for text, 1 for action, -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(), "text"
        )

    private val actionAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(), "action"
        )

    override fun fromJson(reader: JsonReader): ActionButtonDto {
        var text: String? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails right away instead of waiting for the
                // missing-key check below.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text",
                    reader
                )
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A text key that never appeared leaves the local null, which throws here; a missing
        // action just stays null.
        return ActionButtonDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionButtonDto?) {
        // Null isn't accepted here; callers that need null support must wrap this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ActionButtonDto")
            append(')')
        }
    }
}
