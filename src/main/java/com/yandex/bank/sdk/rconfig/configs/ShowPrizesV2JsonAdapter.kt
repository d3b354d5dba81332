/*
 * Converts the ShowPrizesV2 config to and from a JSON object with the keys is_enabled and
 * widget_screen. fromJson walks the object once and matches each key against the options table. It
 * decodes each value through the boolean or string adapter taken from the Moshi instance at
 * construction, and builds the result only after the whole object is read. toJson writes the same
 * two keys back in a fixed order. Both properties are required and non-null, so a missing key or a
 * JSON null makes decoding fail.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShowPrizesV2JsonAdapter(moshi: Moshi) : JsonAdapter<ShowPrizesV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "widget_screen")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "widgetScreen")

    override fun fromJson(reader: JsonReader): ShowPrizesV2 {
        var isEnabled: Boolean? = null
        var widgetScreen: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options (0 for is_enabled, 1 for
            // widget_screen) or -1 for any other name; a key that appears twice in the input
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> widgetScreen = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("widgetScreen", "widget_screen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-field checks run only after endObject, so a missing is_enabled is reported
        // once the whole object has been consumed.
        return ShowPrizesV2(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
                widgetScreen = widgetScreen ?: throw Util.missingProperty("widgetScreen",
                        "widget_screen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShowPrizesV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("widget_screen")
        stringAdapter.toJson(writer, value.widgetScreen)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals the label length: 21 characters for the prefix, 12 for
     * ShowPrizesV2 and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ShowPrizesV2").append(')')
    }
}
