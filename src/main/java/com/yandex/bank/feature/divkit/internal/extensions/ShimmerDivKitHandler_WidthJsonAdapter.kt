/*
 * Converts ShimmerDivKitHandler.Width to and from a JSON object with type and value keys, using
 * the same select-then-skip read loop as the config adapter. Keys missing from the input leave
 * their field null.
 */
package com.yandex.bank.feature.divkit.internal.extensions

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ShimmerDivKitHandler_WidthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShimmerDivKitHandler.Width>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ShimmerDivKitHandler.Width {
        // Both fields start null, so any key absent from the object reaches the Width constructor
        // as null.
        var type: String? = null
        var value: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "type" and index 1 is "value", matching the order of the options.
                0 -> type = stringAdapter.fromJson(reader)
                1 -> value = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key is dropped together with its full value, so reading
                    // continues at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShimmerDivKitHandler.Width(
            type,
            value
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShimmerDivKitHandler.Width?) {
        // A null Width is rejected here; wrap the adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes "type" before "value", e.g. a width with value 120 produces
        // {"type":…,"value":120}.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShimmerDivKitHandler.Width)"
}
