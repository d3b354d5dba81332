/*
 * Reads and writes ThemedParameter<T> for whatever T is passed in types. One adapter for T, looked
 * up once from types[0], serves both light and dark. Both values are required and must be
 * non-null, even if T itself is nullable. Unknown names are skipped.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ThemedParameterJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ThemedParameter<T>>() {
    init {
        // types holds the type arguments for ThemedParameter's single parameter T, so any count
        // other than one is rejected before types[0] is read.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables " +
                "[T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("light", "dark")

    private val valueAdapter = moshi.adapter<T>(types[0], emptySet(), "light")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThemedParameter)"
    }

    override fun fromJson(reader: JsonReader): ThemedParameter<T> {
        var light: T? = null
        var dark: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Example with T = String: {"light":"a","dark":"b","x":0} gives light "a" and dark
                // "b", skipping x; {"light":"a"} throws missingProperty for dark.
                0 -> light = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light", reader)
                1 -> dark = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark", "dark", reader)
            }
        }
        reader.endObject()
        return ThemedParameter(
            light = light ?: throw Util.missingProperty("light", "light", reader),
            dark = dark ?: throw Util.missingProperty("dark", "dark", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThemedParameter<T>?) {
        // Non-null only; a nullable value needs a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("light")
        valueAdapter.toJson(writer, value_.light)
        writer.name("dark")
        valueAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }
}
