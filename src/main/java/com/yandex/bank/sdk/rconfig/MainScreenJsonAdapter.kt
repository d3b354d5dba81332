/*
 * Reads and writes MainScreen as a JSON object with one boolean key, is_enabled, and hands the
 * value to Moshi's Boolean adapter. fromJson loops over every key, matches each by its position in
 * options, and builds the object only once the JSON object is closed. Keys may therefore come in
 * any order, and unknown keys are ignored.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MainScreen>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): MainScreen {
        // Nullable so that a key that never appears can be told apart from false. If is_enabled
        // repeats, the last value wins.
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isEnabled", "is_enabled", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MainScreen(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainScreen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 10
     * for MainScreen and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MainScreen").append(')')
    }
}
