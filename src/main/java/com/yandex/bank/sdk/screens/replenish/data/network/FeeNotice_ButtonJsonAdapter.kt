/*
 * Maps FeeNotice.Button to and from a JSON object with the keys text, action and payload. The
 * payload delegate is looked up from Moshi by class, so nested payload objects go through the
 * adapter Moshi holds for FeeNotice.ActionPayload. Only text is required, and action and payload
 * stay null when missing.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class FeeNotice_ButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeeNotice.Button>() {

    private val options = JsonReader.Options.of(
        "text",
        "action",
        "payload"
    )
    private val textAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "text"
    )
    private val actionAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "action"
    )
    private val payloadAdapter = moshi.adapter<FeeNotice.ActionPayload?>(
        FeeNotice.ActionPayload::class.java,
        emptySet(),
        "payload"
    )

    override fun fromJson(reader: JsonReader): FeeNotice.Button {
        reader.beginObject()
        var text: String? = null
        var action: String? = null
        var payload: FeeNotice.ActionPayload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null text fails immediately with unexpectedNull, while a missing text key is
                // reported after the object ends.
                0 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                1 -> action = actionAdapter.fromJson(reader)
                // A null or absent payload is accepted and kept as null.
                2 -> payload = payloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeeNotice.Button(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            action = action,
            payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeeNotice.Button?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // action and payload are passed to the writer even when null, and the writer's
        // serializeNulls setting decides whether such pairs appear.
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * 38 is 21 prefix characters, 16 for FeeNotice.Button and 1 for the parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("FeeNotice.Button")
            .append(')')
            .toString()
    }
}
