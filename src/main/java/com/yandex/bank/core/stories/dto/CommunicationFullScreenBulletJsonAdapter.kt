/*
 * Moshi adapter for CommunicationFullScreenBullet that streams the JSON object key by key. A
 * single nullable String delegate serves both title and subtitle, and a separate delegate handles
 * image. fromJson enforces that image is present and non-null, using the Util helpers to throw
 * otherwise. toJson writes title, subtitle and image in that order.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunicationFullScreenBulletJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunicationFullScreenBullet>() {

    /**
     * The index returned by selectName follows this order: 0 is title, 1 is subtitle and 2 is
     * image. The when branches in fromJson rely on it.
     */
    val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "image"
    )

    /**
     * Both title and subtitle are nullable strings, so they share this one delegate.
     */
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    val imageAdapter = moshi.adapter<CommunicationFullScreenImage>(
        CommunicationFullScreenImage::class.java,
        emptySet(),
        "image"
    )

    override fun toString() = buildString(51) {
        append("GeneratedJsonAdapter(")
            .append("CommunicationFullScreenBullet")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): CommunicationFullScreenBullet {
        var title: String? = null
        var subtitle: String? = null
        var image: CommunicationFullScreenImage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                // A JSON null for image fails here at once, at the reader's current path. A
                // missing image key is only caught after the loop.
                2 -> image = imageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // image can still be null here only if the key never appeared, and missingProperty reports
        // that case.
        return CommunicationFullScreenBullet(
            title = title,
            subtitle = subtitle,
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunicationFullScreenBullet?) {
        // A null bullet is rejected rather than written as JSON null. Callers must wrap the
        // adapter with nullSafe to allow null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
