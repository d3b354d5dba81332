/*
 * Reads and writes TransferHeaderDto as a JSON object with the keys title, description and image.
 * Each key has its own delegate adapter, and the image adapter is built for the parameterized type
 * Themes<String>. fromJson dispatches on the index that selectName returns for options. Only title
 * is enforced: an explicit null or a missing title throws, while description and image remain null
 * when they are absent or null. toJson hands all three fields to their adapters in this order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class TransferHeaderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferHeaderDto>() {
    /**
     * List order fixes the indices: title is 0, description 1 and image 2. Reordering the list
     * without changing the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "image")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val imageAdapter: JsonAdapter<Themes<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java,
            ),
            emptySet(),
            "image",
        )

    /**
     * 39 matches the result length: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TransferHeaderDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferHeaderDto {
        var title: String? = null
        var description: String? = null
        var image: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = titleAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    title = value
                }
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                }
                2 -> {
                    image = imageAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are stepped over, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked once the whole object is consumed, so title may appear anywhere, and a repeated
        // title keeps its last value.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }

        return TransferHeaderDto(
            title = title,
            description = description,
            image = image,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferHeaderDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
