/*
 * Maps JSON objects to SettingsResponseDto and back using Moshi's streaming reader and writer.
 * Three delegate adapters are built once from the Moshi instance and reused for every field.
 * fromJson matches keys through the precomputed options, holds each value in a local, and builds
 * the DTO only after the object closes. toJson writes the three fields in a fixed order.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements

internal class SettingsResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsResponseDto>() {
    /**
     * The key positions here are the indexes selectName returns, so the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "settings"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * Requested with the SkipFailingElements qualifier, so Moshi resolves whichever list adapter
     * is registered for that annotation instead of the plain list adapter.
     */
    private val listOfSettingsCategoryDtoAdapter: JsonAdapter<List<SettingsCategoryDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SettingsCategoryDto::class.java
            ),
            setOf(SkipFailingElements()),
            "settings"
        )

    /**
     * A capacity of 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SettingsResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SettingsResponseDto {
        var title: String? = null
        var description: String? = null
        var settings: List<SettingsCategoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value. An explicit null is accepted
            // for description but throws for title and settings.
            when (reader.selectName(options)) {
                0 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title",
                        reader
                    )
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> settings = listOfSettingsCategoryDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent title or settings throws missingProperty, so an empty object fails on title
        // first. An absent description stays null.
        return SettingsResponseDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("settings")
        listOfSettingsCategoryDtoAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
