/*
 * Converts QrReaderLogoImage to and from JSON with Moshi, reading the light and dark keys in one
 * pass and writing them back in the same order.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QrReaderLogoImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrReaderLogoImage>() {
    /**
     * Index 0 is light and index 1 is dark, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("light", "dark")

    private val stringAdapter = moshi.adapter<String>(
        String::
        class.java, emptySet(),
        "light",
    )

    /**
     * Neither key is checked for presence, so an empty object yields both URLs null, and a
     * repeated key keeps its later value.
     */
    override fun fromJson(reader: JsonReader): QrReaderLogoImage {
        var light: String? = null
        var dark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> light = stringAdapter.fromJson(reader)
                1 -> dark = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QrReaderLogoImage(
            light = light,
            dark = dark,
        )
    }

    /**
     * Writes light before dark, in the same order as the options.
     */
    override fun toJson(writer: JsonWriter, value: QrReaderLogoImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        stringAdapter.toJson(writer, value.light)
        writer.name("dark")
        stringAdapter.toJson(writer, value.dark)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"QrReaderLogoImage"})"
}
