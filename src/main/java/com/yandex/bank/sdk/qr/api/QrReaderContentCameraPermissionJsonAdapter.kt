/*
 * Converts QrReaderContentCameraPermission to and from JSON with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option list and passes the value to a nested
 * image adapter or a shared string adapter. toJson writes the four keys back in the same order.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QrReaderContentCameraPermissionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrReaderContentCameraPermission>() {
    /**
     * Order matters: selectName returns the index of the matched name, and fromJson's when
     * branches switch on those indices, 0 to 3.
     */
    private val options = JsonReader.Options.of("image", "title", "description", "button_text")

    private val nullableQrReaderLogoImageAdapter = moshi.adapter<QrReaderLogoImage?>(
        QrReaderLogoImage::
        class.java, emptySet(),
        "image",
    )

    /**
     * Shared by title, description and button_text, since all three are nullable strings.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::
        class.java, emptySet(),
        "title",
    )

    /**
     * An absent key leaves its property null, and a repeated key keeps the later value, so missing
     * or null keys never raise an error here.
     */
    override fun fromJson(reader: JsonReader): QrReaderContentCameraPermission {
        var image: QrReaderLogoImage? = null
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = nullableQrReaderLogoImageAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> buttonText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QrReaderContentCameraPermission(
            image = image,
            title = title,
            description = description,
            buttonText = buttonText,
        )
    }

    /**
     * Null values are handed to the nullable adapters, and the writer's serializeNulls setting
     * decides whether their keys appear.
     */
    override fun toJson(writer: JsonWriter, value: QrReaderContentCameraPermission?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        nullableQrReaderLogoImageAdapter.toJson(writer, value.image)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"QrReaderContentCameraPermission"})"
}
