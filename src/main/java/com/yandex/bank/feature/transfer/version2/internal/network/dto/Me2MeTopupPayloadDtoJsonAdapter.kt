/*
 * Decodes and encodes Me2MeTopupPayloadDto with Moshi's streaming JSON API. One string adapter
 * serves title, description and bank id, while a parameterized adapter handles the Themes<String>
 * image. fromJson collects each field into a nullable local while scanning keys in any order and
 * skips unknown keys. Only after the closing brace does it check that all four fields were
 * present. toJson writes the four keys in declaration order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class Me2MeTopupPayloadDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Me2MeTopupPayloadDto>() {
    /**
     * Position in this list is the index selectName returns, so 0 to 3 map to title, description,
     * image and bank_id in the when below; reordering the list without the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "image", "bank_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Types.newParameterizedType keeps the String argument so Moshi resolves an adapter for
     * Themes<String> rather than a raw Themes.
     */
    private val themesAdapter: JsonAdapter<Themes<String>> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(), "image")

    public override fun fromJson(reader: JsonReader): Me2MeTopupPayloadDto {
        var title: String? = null
        var description: String? = null
        var image: Themes<String>? = null
        var bankId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys throws unexpectedNull at once, naming both
                // the Kotlin property and the JSON key, for example bankId and bank_id.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                2 -> image = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                3 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId",
                        "bank_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported here one at a time in argument order: if both title and image
        // are absent, the title error is thrown first.
        return Me2MeTopupPayloadDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description",
                    "description", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader)
        )
    }

    /**
     * The parameter is nullable only because of the JsonAdapter signature; a null value is
     * rejected rather than written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: Me2MeTopupPayloadDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        themesAdapter.toJson(writer, value_.image)
        writer.name("bank_id")
        stringAdapter.toJson(writer, value_.bankId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Me2MeTopupPayloadDto").append(')')
    }
}
