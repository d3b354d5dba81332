/*
 * Converts QrReaderContentLogo to and from JSON with Moshi and treats every property as required.
 * fromJson gathers the image and three integers in nullable locals during one pass over the keys.
 * It rejects explicit nulls at once and absent keys once the object closes. toJson writes the four
 * keys back in order.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class QrReaderContentLogoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrReaderContentLogo>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order.
     */
    private val options = JsonReader.Options.of("image", "width", "height", "top_margin")

    private val qrReaderLogoImageAdapter = moshi.adapter<QrReaderLogoImage>(
        QrReaderLogoImage::
        class.java, emptySet(),
        "image",
    )

    /**
     * A single Int adapter decodes width, height and top_margin alike.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::
        class.java, emptySet(),
        "width",
    )

    override fun fromJson(reader: JsonReader): QrReaderContentLogo {
        var image: QrReaderLogoImage? = null
        var width: Int? = null
        var height: Int? = null
        var topMargin: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = qrReaderLogoImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image",
                    reader,
                )
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                // The errors name both the Kotlin property and the JSON key, topMargin and
                // top_margin, since only this property's names differ.
                3 -> topMargin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topMargin", "top_margin",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so input such as
        // {"image":{},"width":40,"height":40} passes the first three and throws missingProperty
        // for topMargin.
        return QrReaderContentLogo(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            topMargin = topMargin ?: throw Util.missingProperty("topMargin", "top_margin", reader),
        )
    }

    /**
     * Each property is non-null by type, so all four keys are always written with concrete values.
     */
    override fun toJson(writer: JsonWriter, value: QrReaderContentLogo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        qrReaderLogoImageAdapter.toJson(writer, value.image)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("top_margin")
        intAdapter.toJson(writer, value.topMargin)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"QrReaderContentLogo"})"
}
