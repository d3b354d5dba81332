/*
 * Reads and writes DashboardV3Feature as a JSON object with a products array of strings and an
 * is_enabled boolean. Both adapters are resolved from Moshi once, at construction. fromJson takes
 * the keys in any order, skips unknown ones and builds the object after the closing brace,
 * throwing if either field is missing or null. toJson writes products first.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DashboardV3FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardV3Feature>() {

    private val options: JsonReader.Options = JsonReader.Options.of("products", "is_enabled")

    /**
     * The List<String> type is built at runtime because a Java Class alone cannot carry the
     * element type; an empty array is read as an empty list.
     */
    private val productsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "products"
        )

    private val isEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("DashboardV3Feature").append(')')
        }

    override fun fromJson(reader: JsonReader): DashboardV3Feature {
        var products: List<String>? = null
        var isEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps products to 0 and is_enabled to 1, matching their order in options;
            // other names give -1.
            when (reader.selectName(options)) {
                0 -> {
                    products = productsAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "products",
                            reader
                        )
                    }
                }
                1 -> {
                    isEnabled = isEnabledAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull(
                            "isEnabled",
                            "is_enabled",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DashboardV3Feature(
            products
                ?: throw Util.missingProperty("products", "products", reader),
            isEnabled
                ?: throw Util.missingProperty("isEnabled", "is_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardV3Feature?) {
        // Null input throws rather than writing JSON null; use nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("is_enabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
