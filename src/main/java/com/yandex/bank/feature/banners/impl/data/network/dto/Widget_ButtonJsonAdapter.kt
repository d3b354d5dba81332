/*
 * Converts a button between JSON and Widget.Button via Moshi, reading and writing one required
 * "text" property through a String adapter. fromJson skips any other key along with its value.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class Widget_ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<Widget.Button>() {
    val options: JsonReader.Options = JsonReader.Options.of("text")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): Widget.Button {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // text must be present and non-null. A JSON null fails here with unexpectedNull,
                // and an absent key fails after the loop with missingProperty. If the key repeats,
                // the last value wins.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
            }
        }
        reader.endObject()
        return Widget.Button(
            text = text
                ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Widget.Button?) {
        if (value_ == null) {
            // A null button is rejected instead of being written as JSON null; wrap the adapter
            // with nullSafe to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals 21 prefix characters, plus 13 for the type name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Widget.Button")
        append(')')
    }
}
