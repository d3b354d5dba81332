/*
 * Converts PrizeTheme to and from a JSON object with Moshi, using one string adapter for all three
 * fields. Reading matches each key against an option table, skips unknown keys and leaves any
 * missing field null, so no key is required and no default mask is needed. Writing emits all three
 * keys in the same order.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrizeThemeJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeTheme>() {
    /**
     * Indices 0, 1 and 2 here are the branch numbers that fromJson matches on.
     */
    private val options = JsonReader.Options.of(
        "filled",
        "unfilled",
        "icon"
    )

    /**
     * A single adapter serves filled, unfilled and icon, because all three are nullable strings.
     */
    private val filledAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "filled"
    )

    override fun fromJson(reader: JsonReader): PrizeTheme {
        var filled: String? = null
        var unfilled: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filled = filledAdapter.fromJson(reader)
                1 -> unfilled = filledAdapter.fromJson(reader)
                2 -> icon = filledAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The theme is built before endObject closes the JSON object, so an error raised by
        // endObject discards the finished value.
        return PrizeTheme(
            filled = filled,
            unfilled = unfilled,
            icon = icon
        ).also { reader.endObject() }
    }

    override fun toJson(writer: JsonWriter, value: PrizeTheme?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filled")
        filledAdapter.toJson(writer, value.filled)
        writer.name("unfilled")
        filledAdapter.toJson(writer, value.unfilled)
        writer.name("icon")
        filledAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 32 is the exact length of GeneratedJsonAdapter(PrizeTheme): 21 characters
        // for the prefix and opening bracket, 10 for the name and 1 for the closing bracket.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("PrizeTheme").append(')')
        }
    }
}
