/*
 * Converts SimplifiedIdWidget.Button to and from a JSON object whose only key is text. fromJson
 * skips every key except text and fails if text is null or never appears. toJson rejects a null
 * button and writes only the text key.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimplifiedIdWidget_ButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimplifiedIdWidget.Button>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    override fun fromJson(reader: JsonReader): SimplifiedIdWidget.Button {
        reader.beginObject()

        var text: String? = null

        // If text occurs twice, the later value wins, since each match overwrites the local;
        // {"text":"Next","style":1} skips style and yields a Button whose text is Next.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    text =
                        textAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "text",
                                "text",
                                reader,
                            )
            }
        }
        reader.endObject()
        return SimplifiedIdWidget.Button(
            text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimplifiedIdWidget.Button?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length: 21 for the prefix, 25 for the nested type name and one
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("SimplifiedIdWidget.Button")
            append(')')
        }
}
