/*
 * Reads and writes DeeplinksOverridesConfig as a JSON object whose overrides key holds an object
 * of string-to-string pairs. fromJson loops over keys, keeps the last overrides value, skips the
 * rest, and throws a JsonDataException naming the property and JSON path when overrides is null or
 * missing.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeeplinksOverridesConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeeplinksOverridesConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "overrides"
    )

    /**
     * Key and value types are both String; Moshi's map adapter throws on a repeated inner key.
     */
    private val overridesAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "overrides")

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinksOverridesConfig)"

    override fun fromJson(reader: JsonReader): DeeplinksOverridesConfig {
        var overrides0: Map<String, String>? = null
        var overrides1: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    overrides0 = overridesAdapter.fromJson(reader)
                    if (overrides0 == null) {
                        val exception = Util.unexpectedNull("overrides", "overrides", reader)
                        throw exception
                    }
                    overrides1 = overrides0
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject so the reader has consumed the full object before the
        // missing-key error is built.
        if (overrides1 == null) {
            val exception = Util.missingProperty("overrides", "overrides", reader)
            throw exception
        }
        return DeeplinksOverridesConfig(overrides1)
    }

    /**
     * Output always has exactly one key, overrides; an empty map is written as an empty object.
     */
    override fun toJson(writer: JsonWriter, value_: DeeplinksOverridesConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overrides")
        overridesAdapter.toJson(writer, value_.overrides)
        writer.endObject()
    }
}
