/*
 * Converts ShortLinkRequest to and from a JSON object holding a single "url" string, reading
 * through Moshi's JsonReader and writing through JsonWriter. The string value is read and written
 * by an adapter taken from the Moshi instance at construction. The precompiled options table lets
 * the reader match the field name by index instead of comparing strings each time.
 */
package com.yandex.bank.feature.resolver.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShortLinkRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShortLinkRequest>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShortLinkRequest)"
    }

    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ShortLinkRequest {
        reader.beginObject()
        var url: String? = null
        // selectName gives 0 for "url" and -1 for any other name, which is skipped along with its
        // value; a repeated "url" keeps the last one read.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "url",
                "url",
                reader
            )
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // A missing key fails here, while an explicit JSON null has already failed inside the
        // loop.
        return ShortLinkRequest(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShortLinkRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }
}
