/*
 * Converts between JSON objects and FpsHeaderDto for Moshi with no required keys. fromJson stores
 * whatever the child adapters return, null included, and runs no null or missing-key checks. An
 * empty object {} therefore yields a DTO whose three fields are all null. toJson writes image,
 * themed_image and title in that order.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.bank.core.common.data.network.dto.Themes

class FpsHeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FpsHeaderDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "themed_image",
        "title"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "image")

    /**
     * The JSON key themed_image maps to the themedImage field; the name passed here is the Kotlin
     * field name.
     */
    private val themesAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "themedImage")

    /**
     * A capacity of 34 is the exact length: 21 characters of "GeneratedJsonAdapter(", 12 of
     * FpsHeaderDto and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FpsHeaderDto").append(')')
    }

    override fun fromJson(reader: JsonReader): FpsHeaderDto {
        var image: String? = null
        var themedImage: Themes<String>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate key, even one holding JSON null, replaces an earlier value
                    // without any error.
                    image = stringAdapter.fromJson(reader)
                }
                1 -> {
                    themedImage = themesAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FpsHeaderDto(
            image = image,
            themedImage = themedImage,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: FpsHeaderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields go to the child adapters unchanged, so how a null is written depends on
        // those adapters and on the writer's null settings.
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("themed_image")
        themesAdapter.toJson(writer, value.themedImage)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
