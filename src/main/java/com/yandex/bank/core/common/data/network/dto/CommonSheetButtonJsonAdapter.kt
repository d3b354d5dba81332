/*
 * Converts CommonSheetButton to and from a JSON object with the keys "text" and "deeplink".
 * fromJson walks the object once, matches each key against the options table and reads the value
 * through an adapter obtained from the Moshi instance. text is required and deeplink is optional.
 * toJson writes both keys in a fixed order.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonSheetButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommonSheetButton>() {

    /**
     * selectName returns the position of the matching name in this list, so 0 means "text" and 1
     * means "deeplink". Reordering these names requires changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "deeplink")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val deeplinkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("CommonSheetButton").append(')') }

    override fun fromJson(reader: JsonReader): CommonSheetButton {
        var text: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text is rejected here, before the missing-key check
                // runs. If the key appears twice, the last value wins.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                1 -> deeplink = deeplinkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        return CommonSheetButton(
            text = text ?: throw Util.missingProperty(
                "text",
                "text",
                reader
            ),
            deeplink = deeplink
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonSheetButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
