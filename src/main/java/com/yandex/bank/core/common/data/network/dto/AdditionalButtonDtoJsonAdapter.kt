/*
 * Reads and writes AdditionalButtonDto as a JSON object with five keys. fromJson walks the object
 * once and routes each key by its index in options into a local. It then builds the DTO, throwing
 * if title or action is absent or null. toJson writes the five keys in the same order. The three
 * field adapters come from the Moshi instance once, at construction, and are reused on every call.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdditionalButtonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalButtonDto>() {

    /**
     * Positions give the selectName indices: title 0, description 1, logo 2, themed_logo 3, action
     * 4, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "logo", "themed_logo", "action")

    /**
     * Shared by title and action, which are both required strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(), "title"
        )

    /**
     * Serves both description and logo, which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(), "description"
        )

    /**
     * Builds the Themes<String> generic type at runtime so Moshi resolves the adapter for that
     * parameterization rather than for the raw Themes class.
     */
    private val themedLogoAdapter: JsonAdapter<Themes<String>?> =
        moshi.adapter<Themes<String>?>(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(), "themedLogo"
        )

    override fun fromJson(reader: JsonReader): AdditionalButtonDto {
        var title: String? = null
        var description: String? = null
        var logo: String? = null
        var themedLogo: Themes<String>? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, naming both the field and the
                // JSON key.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title",
                    reader
                )
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> logo = nullableStringAdapter.fromJson(reader)
                // themed_logo may be null or absent; either case leaves themedLogo null.
                3 -> themedLogo = themedLogoAdapter.fromJson(reader)
                4 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action", "action",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that are missing entirely are caught here, after the whole object has been
        // consumed.
        return AdditionalButtonDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            logo = logo,
            themedLogo = themedLogo,
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdditionalButtonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("themed_logo")
        themedLogoAdapter.toJson(writer, value.themedLogo)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("AdditionalButtonDto")
            append(')')
        }
    }
}
