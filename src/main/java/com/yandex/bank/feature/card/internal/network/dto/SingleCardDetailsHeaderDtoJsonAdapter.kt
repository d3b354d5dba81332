/*
 * Converts SingleCardDetailsHeaderDto to and from JSON with the keys action and image. The image
 * adapter is requested for the parameterized type ThemedParameter<String>, so Moshi resolves an
 * adapter that knows the String type argument. Reading fills two nullable locals in any key order
 * and skips unknown keys. It fails if either value is null or missing. Writing emits action, then
 * image.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

internal class SingleCardDetailsHeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleCardDetailsHeaderDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("action", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * A raw ThemedParameter class would drop the String argument. newParameterizedType keeps it,
     * so the inner values are read as strings.
     */
    private val themedStringAdapter:
            JsonAdapter<ThemedParameter<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                ThemedParameter::class.java,
                String::class.java
            ),
            emptySet(),
            "image"
        )

    override fun fromJson(reader: JsonReader): SingleCardDetailsHeaderDto {
        var action: String? = null
        var image: ThemedParameter<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                // An explicit null image fails immediately, just as an explicit null action does.
                1 -> image = themedStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"action":"open"} leaves image null, so missingProperty is thrown for
        // image.
        return SingleCardDetailsHeaderDto(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SingleCardDetailsHeaderDto?) {
        // A null header is refused; a nullSafe wrapper is required to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("image")
        themedStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SingleCardDetailsHeaderDto)"
}
