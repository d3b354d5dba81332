/*
 * Parses and writes ProductBankCard as a JSON object with one required boolean under "visible".
 * fromJson holds the value in a nullable local so it can tell an absent key from a present one,
 * and it skips every other key. It throws after endObject if visible was never seen. toJson
 * rejects a null DTO and writes the flag.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductBankCardJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ProductBankCard>() {

    private val options: Options = Options.of("visible")

    private val visibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "visible")

    override fun fromJson(reader: JsonReader): ProductBankCard {
        // This is nullable so that null means the key has not been read yet.
        var visible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> visible = visibleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visible", "visible", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductBankCard(
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductBankCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        visibleAdapter.toJson(writer, value.visible)
        writer.endObject()
    }

    /**
     * 37 = 21 + 15 + 1, which is the length of the built string.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductBankCard").append(')')
    }
}
