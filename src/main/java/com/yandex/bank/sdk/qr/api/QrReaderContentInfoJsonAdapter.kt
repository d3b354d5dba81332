/*
 * Converts QrReaderContentInfo to and from JSON with Moshi, requiring image and action to be
 * present and non-null while the other two strings stay optional. fromJson collects values in
 * nullable locals during one pass over the keys and checks the required ones only after the object
 * closes. toJson writes all four keys in declaration order.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class QrReaderContentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrReaderContentInfo>() {
    /**
     * The position of each name is the index selectName returns, and the branches in fromJson rely
     * on it.
     */
    private val options = JsonReader.Options.of(
        "image",
        "action",
        "accessibility_label",
        "analytics_button_click",
    )

    private val qrReaderLogoImageAdapter = moshi.adapter<QrReaderLogoImage>(
        QrReaderLogoImage::
        class.java, emptySet(),
        "image",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::
        class.java, emptySet(),
        "action",
    )

    /**
     * Shared by accessibility_label and analytics_button_click.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::
        class.java, emptySet(),
        "accessibilityLabel",
    )

    override fun fromJson(reader: JsonReader): QrReaderContentInfo {
        var image: QrReaderLogoImage? = null
        var action: String? = null
        var accessibilityLabel: String? = null
        var analyticsButtonClick: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull,
                // before the rest of the object is read.
                0 -> image = qrReaderLogoImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image",
                    reader,
                )
                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action", "action", reader,
                )
                2 -> accessibilityLabel = nullableStringAdapter.fromJson(reader)
                3 -> analyticsButtonClick = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is caught here. For example, {"action":"open"}
        // reaches this point with image still null and throws missingProperty for image.
        return QrReaderContentInfo(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            accessibilityLabel = accessibilityLabel,
            analyticsButtonClick = analyticsButtonClick,
        )
    }

    /**
     * Writes the optional strings even when they are null, and the writer's null handling decides
     * how they are output.
     */
    override fun toJson(writer: JsonWriter, value: QrReaderContentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        qrReaderLogoImageAdapter.toJson(writer, value.image)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("accessibility_label")
        nullableStringAdapter.toJson(writer, value.accessibilityLabel)
        writer.name("analytics_button_click")
        nullableStringAdapter.toJson(writer, value.analyticsButtonClick)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"QrReaderContentInfo"})"
}
