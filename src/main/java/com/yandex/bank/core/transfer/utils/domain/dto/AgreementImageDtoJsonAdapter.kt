/*
 * Converts AgreementImageDto to and from a JSON object by hand, sharing one Themes<String> adapter
 * for both fields. fromJson walks the object's keys and matches each against the options table by
 * index. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AgreementImageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgreementImageDto>() {
    private val themesAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(
            Themes::class.java,
            String::class.java
        ),
        emptySet(),
        "header"
    )

    /**
     * Position in this list is the index selectName returns: header is 0 and selector is 1,
     * matching the branches in fromJson.
     */
    private val options: Options = Options.of(
        "header",
        "selector"
    )

    override fun fromJson(reader: JsonReader): AgreementImageDto {
        var header: Themes<String>? = null
        var selector: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null, so an empty object yields
            // AgreementImageDto(null, null), and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> header = themesAdapter.fromJson(reader)
                1 -> selector = themesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return AgreementImageDto(
            header,
            selector
        )
    }

    override fun toJson(writer: JsonWriter, value: AgreementImageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Both keys are written on every call, whatever their values.
        writer.name("header")
        themesAdapter.toJson(writer, value.header)

        writer.name("selector")
        themesAdapter.toJson(writer, value.selector)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("AgreementImageDto")
            append(")")
        }.toString()
    }
}
