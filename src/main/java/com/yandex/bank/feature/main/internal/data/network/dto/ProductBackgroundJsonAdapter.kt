/*
 * Converts ProductBackground to and from a JSON object with the keys "color" and "image", both
 * handled by Moshi adapters for Themes<String>. fromJson collects the two values in locals while
 * it walks the object and skips unknown keys. It builds the result only after endObject and fails
 * if color never arrived. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class ProductBackgroundJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ProductBackground>() {

    /**
     * Index 0 maps to color and index 1 to image, and this order must match the when branches in
     * fromJson.
     */
    private val options: Options = Options.of("color", "image")

    private val colorAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "color"
    )

    private val backgroundImageAdapter: JsonAdapter<Themes<String>?> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "backgroundImage"
    )

    override fun fromJson(reader: JsonReader): ProductBackground {
        // These locals shadow the adapter fields of the same names, which is why the reads below
        // go through this.
        var colorAdapter: Themes<String>? = null
        var backgroundImageAdapter: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for color fails here with unexpectedNull, while an absent
                // key is caught later as missingProperty.
                0 -> colorAdapter = this.colorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                1 -> backgroundImageAdapter = this.backgroundImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Because color is required here, an object holding only "image" is rejected even though
        // its image parsed.
        return ProductBackground(
            color = colorAdapter ?: throw Util.missingProperty("color", "color", reader),
            backgroundImage = backgroundImageAdapter,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductBackground?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.name("image")
        backgroundImageAdapter.toJson(writer, value.backgroundImage)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProductBackground").append(')')
    }
}
