/*
 * Reads and writes the JSON object with one products array as DashboardV3Products, delegating the
 * list to an adapter for List<DashboardV3Product> that Moshi builds, which decodes each element
 * with the element type's adapter. fromJson ignores other keys and fails when products is null or
 * absent; toJson writes the single key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DashboardV3ProductsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardV3Products>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "products"
    )

    private val productsAdapter = moshi.adapter<List<DashboardV3Product>>(Types.newParameterizedType(List::class.java, DashboardV3Product::class.java), emptySet(), "products")

    override fun toString(): String = "GeneratedJsonAdapter(DashboardV3Products)"

    override fun fromJson(reader: JsonReader): DashboardV3Products {
        var products0: List<DashboardV3Product>? = null
        var products1: List<DashboardV3Product>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products0 = productsAdapter.fromJson(reader)
                    // An explicit null list fails here with the JSON path, separately from the
                    // absent-key check after endObject.
                    if (products0 == null) {
                        val exception = Util.unexpectedNull("products", "products", reader)
                        throw exception
                    }
                    products1 = products0
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with null only when no products key appeared; a repeated key leaves the last
        // list read.
        if (products1 == null) {
            val exception = Util.missingProperty("products", "products", reader)
            throw exception
        }
        return DashboardV3Products(products1)
    }

    /**
     * An empty list is written as an empty array; the null check covers only the wrapper object.
     */
    override fun toJson(writer: JsonWriter, value_: DashboardV3Products?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
