/*
 * Maps SplitQrIconTooltipForProductScreen to and from a JSON object whose only key, tooltip_text,
 * holds a required string read through a Moshi String adapter. Unknown keys are skipped on read,
 * and both a null and a missing tooltip_text end in an exception.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SplitQrIconTooltipForProductScreenJsonAdapter(moshi: Moshi) : JsonAdapter<SplitQrIconTooltipForProductScreen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tooltip_text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tooltipText"
    )

    override fun fromJson(reader: JsonReader): SplitQrIconTooltipForProductScreen {
        reader.beginObject()
        var tooltipText: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for tooltip_text and -1 for any other key, so no other branch is
            // needed.
            when (reader.selectName(options)) {
                0 -> {
                    tooltipText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tooltipText",
                        "tooltip_text",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SplitQrIconTooltipForProductScreen(
            tooltipText = tooltipText ?: throw Util.missingProperty(
                "tooltipText",
                "tooltip_text",
                reader
            )
        )
    }

    /**
     * Passing null throws; callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, screen: SplitQrIconTooltipForProductScreen?) {
        if (screen == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tooltip_text")
        stringAdapter.toJson(writer, screen.tooltipText)
        writer.endObject()
    }

    /**
     * 56 matches the result length: 21 for the prefix, 34 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SplitQrIconTooltipForProductScreen").append(')')
    }
}
