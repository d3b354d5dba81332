/*
 * Reads and writes AftTopupPayloadDto for Moshi. fromJson walks the object once, matches each key
 * against a fixed options table, keeps values in nullable locals and skips unknown keys. It builds
 * the DTO only after endObject and throws if any of the four fields is absent. toJson writes the
 * same four keys in a fixed order, and both directions share the adapters built once in the
 * constructor.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AftTopupPayloadDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AftTopupPayloadDto>() {
    /**
     * The index order here is the contract with the when branches below, with title at 0 and
     * card_id at 3, so inserting or reordering a name shifts every branch.
     */
    private val options = JsonReader.Options.of("title", "description", "image", "card_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType keeps the String argument of Themes, which a plain class lookup
     * would lose to erasure.
     */
    private val themesStringAdapter = moshi.adapter<Themes<String>>(
        Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "image"
    )

    override fun fromJson(reader: JsonReader): AftTopupPayloadDto {
        var title: String? = null
        var description: String? = null
        var image: Themes<String>? = null
        var cardId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once with unexpectedNull, while a key
                    // that never appears fails later with missingProperty; a repeated key simply
                    // overwrites the earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    image = themesStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                3 -> {
                    cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "card_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object with title, description and image but no card_id gets through the
        // loop and then throws missingProperty for cardId.
        return AftTopupPayloadDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AftTopupPayloadDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("image")
        themesStringAdapter.toJson(writer, value.image)

        writer.name("card_id")
        stringAdapter.toJson(writer, value.cardId)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity matches the output exactly: 21 characters of prefix, 18 for the class name
        // and 1 closing parenthesis make 40.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("AftTopupPayloadDto")
            append(')')
        }
    }
}
