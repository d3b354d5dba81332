/*
 * Converts ButtonState to and from a JSON object with two required string keys, text and action. A
 * single String adapter serves both keys because they share a type and the non-null rule. Reading
 * rejects a null for either key immediately and a missing key after the object closes. Writing
 * emits text, then action.
 */
package com.yandex.bank.feature.autotopup.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto.ButtonState

internal class `AutoTopupWidgetDto_ButtonStateJsonAdapter`(moshi: Moshi) :
        JsonAdapter<ButtonState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "text")

    public override fun fromJson(reader: JsonReader): ButtonState {
        var text: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                // action reuses textAdapter; passing "action" to unexpectedNull keeps the error
                // pointing at the right key.
                1 -> action = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text":"Go"} arrives here with action still null and throws a missing-property
        // error for action after text has passed.
        return ButtonState(
                text = text ?: throw Util.missingProperty("text", "text", reader), 
                action = action ?: throw Util.missingProperty("action", "action", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: ButtonState?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("action")
        textAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AutoTopupWidgetDto.ButtonState").append(')')
    }
}
