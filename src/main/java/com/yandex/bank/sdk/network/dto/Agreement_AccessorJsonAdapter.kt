/*
 * Reads and writes Agreement.Accessor for Moshi as an object with one string key, accessor_id.
 * fromJson reads that key through the String adapter, skips any other key, and after the object
 * closes checks that an id was found. toJson writes the id back under the same key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Agreement_AccessorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Agreement.Accessor>() {

    /**
     * selectName returns 0 for accessor_id and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessor_id")

    private val accessorIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessorId")

    public override fun toString(): String = "GeneratedJsonAdapter(Agreement.Accessor)"

    public override fun fromJson(reader: JsonReader): Agreement.Accessor {
        var accessorId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull, which is distinct from the
                // missingProperty error raised when the key is absent.
                0 -> accessorId = accessorIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessorId",
                "accessor_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its value keeps the reader aligned on key-value
                    // pairs.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appears more than once, the last value read is the one used.
        return Agreement.Accessor(
            accessorId = accessorId ?: throw Util.missingProperty("accessorId", "accessor_id",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Agreement.Accessor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessor_id")
        accessorIdAdapter.toJson(writer, value_.accessorId)
        writer.endObject()
    }
}
