/*
 * Converts UnbindAccountSheetButtonDto to and from a JSON object whose only read key is text,
 * using Moshi's String adapter for the value. Unknown keys are skipped, and a missing or null text
 * stops parsing with an exception. toJson writes just that one key.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnbindAccountSheetButtonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UnbindAccountSheetButtonDto>() {
    /**
     * selectName returns 0 for text and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): UnbindAccountSheetButtonDto {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If text appears twice, the last value wins.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"label":"x"} skips label, leaves text null and throws missingProperty.
        return if (text != null) {
            UnbindAccountSheetButtonDto(text)
        } else {
            throw Util.missingProperty("text", "text", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: UnbindAccountSheetButtonDto?) {
        // A null value is rejected, so callers that allow null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * A capacity of 49 covers the 21-character prefix, the 27-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UnbindAccountSheetButtonDto").append(')')
    }
}
