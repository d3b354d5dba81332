/*
 * Converts a JSON object with one required key, product, to and from
 * DefaultProductForDashboardSchema, and passes the nested value to whatever adapter Moshi supplies
 * for DefaultProductForDashboard. Reading walks the object's keys and keeps the last product value
 * it sees. It skips every other key and builds the result only after the object is closed. Writing
 * always emits exactly that one key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DefaultProductForDashboardSchemaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DefaultProductForDashboardSchema>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("product")

    @JvmField
    public val productAdapter: JsonAdapter<DefaultProductForDashboard> =
        moshi.adapter(DefaultProductForDashboard::class.java, emptySet(), "product")

    override fun fromJson(reader: JsonReader): DefaultProductForDashboardSchema {
        var product: DefaultProductForDashboard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for product and -1 for any other key. An unknown key needs both
            // skipName and skipValue, or the reader would be left on a value where the next name
            // is expected.
            when (reader.selectName(options)) {
                0 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "product",
                    "product",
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
        return DefaultProductForDashboardSchema(
            product = product ?: throw Util.missingProperty("product", "product", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultProductForDashboardSchema?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DefaultProductForDashboardSchema").append(')')
    }
}
