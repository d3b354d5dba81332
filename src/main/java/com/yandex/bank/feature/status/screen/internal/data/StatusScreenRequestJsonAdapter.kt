/*
 * Reads and writes StatusScreenRequest as a JSON object with the keys target and additional_data.
 * fromJson matches each key against options by index, fails on a null or missing target, and
 * leaves additionalParams null when its key is absent. toJson rejects a null request and writes
 * target before additional_data.
 */
package com.yandex.bank.feature.status.screen.internal.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StatusScreenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusScreenRequest>() {
    /**
     * The positions here drive the when in fromJson: 0 is target and 1 is additional_data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target", "additional_data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "target")

    private val mapAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "additionalParams"
        )

    override fun toString(): String {
        // 41 is only the builder's starting capacity; the result is
        // GeneratedJsonAdapter(StatusScreenRequest).
        val result = StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("StatusScreenRequest")
            .append(')')
            .toString()
        return result
    }

    override fun fromJson(reader: JsonReader): StatusScreenRequest {
        reader.beginObject()
        var target: String? = null
        var additionalParams: Map<String, String?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, such as a stray "extra", has both its name and its value
                    // consumed, so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    target = stringAdapter.fromJson(reader)
                    // An explicit "target": null fails at once, naming the field and the reader
                    // path.
                    if (target == null) {
                        throw Util.unexpectedNull(
                            "target",
                            "target",
                            reader
                        )
                    }
                }

                // Whether additional_data is absent or explicitly null, additionalParams ends up
                // null.
                1 -> additionalParams = mapAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Catches an object with no target key at all, for example {"additional_data":{}}.
        if (target == null) {
            throw Util.missingProperty(
                "target", "target",
                reader
            )
        } else {
            return StatusScreenRequest(target, additionalParams)
        }
    }

    override fun toJson(writer: JsonWriter, value: StatusScreenRequest?) {
        // A null request is rejected with an exception instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("additional_data")
        mapAdapter.toJson(writer, value.additionalParams)
        writer.endObject()
    }
}
