/*
 * Converts BindAccountSheetOverridesDto to and from a JSON object with the keys title, subtitle,
 * primary_button and legal_text. Reading matches each key against a prebuilt options table and
 * hands its value to the string or button adapter taken from Moshi at construction. The DTO is
 * built only after the object ends. Writing emits the same four keys in the same order through
 * those adapters.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BindAccountSheetOverridesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindAccountSheetOverridesDto>() {

    /**
     * Order matters here: selectName returns a key's position in this list, so the branches 0 to 3
     * in fromJson must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "primary_button",
        "legal_text"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val bindAccountSheetButtonDtoAdapter: JsonAdapter<BindAccountSheetButtonDto> =
        moshi.adapter(
            BindAccountSheetButtonDto::class.java,
            emptySet(),
            "primaryButton"
        )

    override fun fromJson(reader: JsonReader): BindAccountSheetOverridesDto {
        var title: String? = null
        var subtitle: String? = null
        var primaryButton: BindAccountSheetButtonDto? = null
        var legalText: String? = null

        reader.beginObject()
        // Every field is optional. An absent key leaves its local null, and a repeated key keeps
        // the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> primaryButton = bindAccountSheetButtonDtoAdapter.fromJson(reader)
                3 -> legalText = stringAdapter.fromJson(reader)
                -1 -> {
                    // A key not in options gives -1, and its name and value are both skipped so
                    // the reader moves to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so they must follow the constructor's parameter order.
        return BindAccountSheetOverridesDto(title, subtitle, primaryButton, legalText)
    }

    override fun toJson(writer: JsonWriter, value_: BindAccountSheetOverridesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("primary_button")
        bindAccountSheetButtonDtoAdapter.toJson(writer, value_.primaryButton)
        writer.name("legal_text")
        stringAdapter.toJson(writer, value_.legalText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BindAccountSheetOverridesDto)"
    }
}
