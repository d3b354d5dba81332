/*
 * Converts ProductTheme.Background to and from a JSON object. fromJson walks the object's keys
 * once and matches each name against options by index. Keys it does not recognize are dropped. It
 * then builds the Background from the collected values. toJson always emits the three names in
 * fixed order. solid is the only required field.
 */
package com.yandex.bank.feature.main.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductTheme_BackgroundJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTheme.Background>() {
    /**
     * The order here fixes the indexes returned by selectName: 0 solid, 1 image, 2 animation. It
     * must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("solid",
        "image",
        "animation")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "solid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): ProductTheme.Background {
        var solid: String? = null
        var image: String? = null
        var animation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit null for solid fails here with unexpectedNull. A missing solid fails
                // only after the object ends, with missingProperty.
                0 -> solid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solid",
                    "solid", reader)

                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> animation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"image":"x"} leaves solid null, so building throws missingProperty.
        return ProductTheme.Background(
            solid = solid ?: throw Util.missingProperty("solid", "solid", reader),
            image = image,
            animation = animation
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductTheme.Background?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("solid")
        stringAdapter.toJson(writer, value_.solid)
        writer.name("image")
        // A null image is still passed to the writer, whose serializeNulls setting decides whether
        // the name is kept.
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("animation")
        nullableStringAdapter.toJson(writer, value_.animation)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of "GeneratedJsonAdapter(" (21), the type name (23) and
     * ")" (1).
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductTheme.Background").append(')')
    }
}
