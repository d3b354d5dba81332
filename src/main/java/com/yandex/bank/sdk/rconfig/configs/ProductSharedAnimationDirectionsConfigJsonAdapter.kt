/*
 * Converts ProductSharedAnimationDirectionsConfig to and from a JSON object with the keys
 * "main_screen_directions" and "dashboard_directions". Neither constructor parameter has a
 * default, so fromJson needs no bitmask or reflective constructor. A key that is missing or null
 * just leaves its field null. toJson always writes both keys, passing nulls to the list adapter.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductSharedAnimationDirectionsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductSharedAnimationDirectionsConfig>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("main_screen_directions", "dashboard_directions")

    /**
     * A single List<String> adapter is reused for both keys because their types are the same. The
     * label it carries names only the first property.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mainScreenDirections")

    override fun fromJson(reader: JsonReader): ProductSharedAnimationDirectionsConfig {
        var mainScreenDirections: List<String>? = null
        var dashboardDirections: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mainScreenDirections = listAdapter.fromJson(reader)
                }
                // If the same key appears twice, the later list replaces the earlier one.
                1 -> {
                    dashboardDirections = listAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is called directly in every case. A missing key is indistinguishable
        // here from an explicit JSON null, since both leave the local variable null.
        return ProductSharedAnimationDirectionsConfig(
            mainScreenDirections = mainScreenDirections,
            dashboardDirections = dashboardDirections
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductSharedAnimationDirectionsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main_screen_directions")
        // The name is written before each value even when the list is null. Whether the pair
        // survives then depends on the writer's null handling.
        listAdapter.toJson(writer, value_.mainScreenDirections)
        writer.name("dashboard_directions")
        listAdapter.toJson(writer, value_.dashboardDirections)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("ProductSharedAnimationDirectionsConfig").append(')')
        }
}
