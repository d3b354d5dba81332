/*
 * Converts the JSON object with a filters key to DeeplinkParamsFilterSchema, where each property
 * name of the inner object becomes a map key and its value is decoded as a DeeplinkParamsFilter by
 * an adapter Moshi resolves for that type. Unknown top-level keys are skipped; a null or missing
 * filters value throws, and toJson writes back the one key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.analytics.DeeplinkParamsFilter

class DeeplinkParamsFilterSchemaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeeplinkParamsFilterSchema>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "filters"
    )

    /**
     * Moshi's map adapter reads JSON object names as string keys and throws on a repeated key
     * inside filters rather than overwriting it.
     */
    private val filtersAdapter = moshi.adapter<Map<String, DeeplinkParamsFilter>>(Types.newParameterizedType(Map::class.java, String::class.java, DeeplinkParamsFilter::class.java), emptySet(), "filters")

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinkParamsFilterSchema)"

    override fun fromJson(reader: JsonReader): DeeplinkParamsFilterSchema {
        var filters0: Map<String, DeeplinkParamsFilter>? = null
        var filters1: Map<String, DeeplinkParamsFilter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated top-level filters key replaces the whole map read earlier instead
                    // of merging it.
                    filters0 = filtersAdapter.fromJson(reader)
                    if (filters0 == null) {
                        val exception = Util.unexpectedNull("filters", "filters", reader)
                        throw exception
                    }
                    filters1 = filters0
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked once the object is closed, so the error names the property and the path after
        // the object.
        if (filters1 == null) {
            val exception = Util.missingProperty("filters", "filters", reader)
            throw exception
        }
        return DeeplinkParamsFilterSchema(filters1)
    }

    override fun toJson(writer: JsonWriter, value_: DeeplinkParamsFilterSchema?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        filtersAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }
}
