/*
 * Reads and writes ShimmersConfigImpl as a JSON object whose one key, jsonValues, holds a map from
 * strings to nullable integers. The map itself is handled by an adapter for Map<String, Int?>
 * taken from Moshi; this class only opens and closes the outer object, rejects a null or absent
 * jsonValues, and skips every other key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ShimmersConfigImplJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShimmersConfigImpl>() {

    private val options: JsonReader.Options = JsonReader.Options.of("jsonValues")

    /**
     * Int::class.javaObjectType requests the boxed Integer type, matching the nullable Int values
     * in the declared map type.
     */
    private val jsonValuesAdapter: JsonAdapter<Map<String, Int?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "jsonValues"
    )

    override fun fromJson(reader: JsonReader): ShimmersConfigImpl {
        var jsonValues: Map<String, Int?>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the whole map throws here, while an empty object {} gives an
                // empty map.
                0 -> jsonValues =
                    jsonValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jsonValues",
                        "jsonValues",
                        reader
                    )
                -1 -> {
                    // Any name other than jsonValues is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Without a jsonValues key, parsing ends in a missing-property error rather than a
        // default.
        return jsonValues?.let { ShimmersConfigImpl(it) } ?: throw Util.missingProperty(
            "jsonValues",
            "jsonValues",
            reader
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShimmersConfigImpl?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("jsonValues")
        // Each entry is written by the map adapter, so the output mirrors the input shape.
        jsonValuesAdapter.toJson(writer, value_.jsonValues)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShimmersConfigImpl)"
    }
}
