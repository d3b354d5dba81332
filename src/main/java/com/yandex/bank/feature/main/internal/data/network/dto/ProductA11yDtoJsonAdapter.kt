/*
 * Reads and writes ProductA11yDto as a JSON object whose only known key is "subtitle", using
 * Moshi's String adapter for the value. fromJson drops any other key. toJson refuses a null DTO
 * and writes the subtitle under the same key.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductA11yDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ProductA11yDto>() {

    /**
     * selectName returns 0 for "subtitle" and -1 for any other key.
     */
    private val options: Options = Options.of("subtitle")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "subtitle")

    override fun fromJson(reader: JsonReader): ProductA11yDto {
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and a JSON null both leave subtitle null, and a repeated key keeps
                // the last value read.
                0 -> subtitle = subtitleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductA11yDto(
            subtitle = subtitle,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductA11yDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of "GeneratedJsonAdapter(ProductA11yDto)": 21 + 14 +
     * 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProductA11yDto").append(')')
    }
}
