/*
 * Maps FpsPayReturnDeeplink to and from a JSON object that holds one required string, prefix.
 * Reading accepts keys in any order and ignores unknown ones. It rejects both an explicit null and
 * an object with no prefix key. Writing emits only prefix.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FpsPayReturnDeeplinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FpsPayReturnDeeplink>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("prefix")

    @JvmField
    public val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "prefix")

    override fun fromJson(reader: JsonReader): FpsPayReturnDeeplink {
        var prefix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"prefix":null} the null check throws at once. For {} the loop never assigns a
            // value, so the missingProperty check after endObject throws instead.
            when (reader.selectName(options)) {
                0 -> prefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefix",
                    "prefix", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FpsPayReturnDeeplink(
            prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FpsPayReturnDeeplink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prefix")
        stringAdapter.toJson(writer, value_.prefix)
        writer.endObject()
    }

    /**
     * 42 is the exact result length: 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FpsPayReturnDeeplink").append(')')
    }
}
