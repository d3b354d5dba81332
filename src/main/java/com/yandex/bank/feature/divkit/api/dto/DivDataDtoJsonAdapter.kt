/*
 * Reads and writes DivDataDto as a JSON object with the keys card, palette, templates and hash.
 * The order of the options table fixes the index each key gets in fromJson, so it must match the
 * when branches. The first three keys go through one RawJsonString-qualified string adapter and
 * hash through an unqualified one, both resolved once from the given Moshi instance.
 */
package com.yandex.bank.feature.divkit.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

internal class DivDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DivDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "card",
        "palette",
        "templates",
        "hash",
    )

    /**
     * The last argument only names the field in Moshi error messages, and this one adapter also
     * serves palette and templates.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(RawJsonString()),
        "card",
    )

    private val hashAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hash",
    )

    override fun fromJson(reader: JsonReader): DivDataDto? {
        var card: String? = null
        var palette: String? = null
        var templates: String? = null
        var hash: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is absent leaves its variable null, and a repeated key keeps the last
            // value read.
            when (reader.selectName(options)) {
                0 -> card = stringAdapter.fromJson(reader)
                1 -> palette = stringAdapter.fromJson(reader)
                2 -> templates = stringAdapter.fromJson(reader)
                3 -> hash = hashAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DivDataDto(
            card = card,
            palette = palette,
            templates = templates,
            hash = hash,
        )
    }

    override fun toJson(writer: JsonWriter, value: DivDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null, and whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("card")
        stringAdapter.toJson(writer, value.card)
        writer.name("palette")
        stringAdapter.toJson(writer, value.palette)
        writer.name("templates")
        stringAdapter.toJson(writer, value.templates)
        writer.name("hash")
        hashAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DivDataDto)"
}
