/*
 * Converts SamsungPayFeature to and from a JSON object with the keys service_ids and is_enabled.
 * The constructor takes a map adapter and a boolean adapter from the given Moshi once. fromJson
 * walks the object's names, hands each known value to one of those adapters and builds the data
 * class at the end. toJson writes the two keys back in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SamsungPayFeatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SamsungPayFeature>() {
    /**
     * Order matters here: selectName returns 0 for service_ids and 1 for is_enabled, and the when
     * branches in fromJson depend on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service_ids", "is_enabled")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "serviceIds"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): SamsungPayFeature {
        var serviceIds: Map<String, String>? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options yields -1, and its value is skipped; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> serviceIds = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "serviceIds", "service_ids",
                        reader
                    )
                1 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isEnabled",
                        "is_enabled", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, so {"is_enabled":true} fails here
        // with a missing service_ids error.
        return SamsungPayFeature(
            serviceIds = serviceIds ?: throw Util.missingProperty("serviceIds", "service_ids", reader),
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SamsungPayFeature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service_ids")
        mapOfStringStringAdapter.toJson(writer, value_.serviceIds)
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SamsungPayFeature)"
}
