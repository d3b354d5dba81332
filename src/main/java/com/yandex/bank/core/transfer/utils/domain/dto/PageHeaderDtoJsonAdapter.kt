/*
 * Converts between JSON objects and PageHeaderDto for Moshi, enforcing only title. fromJson throws
 * when title is JSON null or absent. Description and image keep whatever their adapters return,
 * null included. Each field has its own adapter, and two of them are String adapters resolved
 * separately from the same Moshi instance. toJson writes title, description and image in that
 * fixed order.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class PageHeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageHeaderDto>() {

    /**
     * The when branches in fromJson rely on this order: index 0 is title, 1 is description and 2
     * is image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "image"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val imageAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "image")

    /**
     * A capacity of 35 is the exact length: 21 characters of "GeneratedJsonAdapter(", 13 of
     * PageHeaderDto and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PageHeaderDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PageHeaderDto {
        var title: String? = null
        var description: String? = null
        var image: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only title rejects a JSON null here. The description and image branches
                    // accept null.
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                }
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                }
                2 -> {
                    image = imageAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"x"} gives a DTO with a null description and a null image, while
        // {} throws for title.
        return PageHeaderDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: PageHeaderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
