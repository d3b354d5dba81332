/*
 * Converts UnbindAccountSnackbarDto to and from JSON by walking the object's fields one at a time.
 * Reading matches each key against a prebuilt options table, stores the values in locals, and
 * builds the DTO only after the object closes. Writing emits both keys in a fixed order.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnbindAccountSnackbarDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnbindAccountSnackbarDto>() {
    /**
     * The indices of these names match the branches in fromJson: 0 is title and 1 is subtitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    public override fun fromJson(reader: JsonReader): UnbindAccountSnackbarDto {
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal JSON null for title throws at once instead of waiting for the
                // missing-key check.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // The subtitle stays null whether its key is absent or its value is null.
                1 -> subtitle = subtitleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If title never appeared, this throws after endObject has consumed the closing brace.
        return UnbindAccountSnackbarDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: UnbindAccountSnackbarDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    /**
     * The capacity of 46 presizes the builder for this fixed label.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UnbindAccountSnackbarDto").append(')')
    }
}
