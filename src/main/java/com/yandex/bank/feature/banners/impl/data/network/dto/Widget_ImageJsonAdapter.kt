/*
 * Converts an image entry between JSON and Widget.Image using Moshi, and both of its properties
 * are required. fromJson uses each name's index in options to map "type" through an adapter for
 * Widget.Image.Type and "url" through a String adapter, skipping any other key. toJson writes both
 * names in the same order.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class Widget_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Widget.Image>() {
    val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    /**
     * How a "type" value in JSON becomes a Widget.Image.Type is decided by the adapter Moshi
     * supplies for that type, not by this class.
     */
    val typeAdapter: JsonAdapter<Widget.Image.Type> =
        moshi.adapter(Widget.Image.Type::class.java, emptySet(), "type")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Widget.Image {
        reader.beginObject()
        var type: Widget.Image.Type? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Both properties follow the same rule. An explicit null throws unexpectedNull
                // during the loop, and a missing key throws missingProperty when the result is
                // built. For example, {"url": "x"} fails because type is missing.
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )

                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // type is checked before url, so an object missing both reports type.
        return Widget.Image(
            type = type
                ?: throw Util.missingProperty("type", "type", reader),
            url = url
                ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Widget.Image?) {
        if (value_ == null) {
            // A null image is rejected; use nullSafe to allow writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity of 34 is 21 prefix characters, plus 12 for Widget.Image, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Widget.Image")
        append(')')
    }
}
