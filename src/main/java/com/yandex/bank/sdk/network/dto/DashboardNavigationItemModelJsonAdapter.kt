/*
 * Reads and writes DashboardNavigationItemModel as a JSON object with title and image keys.
 * fromJson collects each known key, skips others, and throws if either value is null or never
 * appears; toJson writes both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class DashboardNavigationItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardNavigationItemModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "image")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * The parameterized type lets Moshi find an adapter for Themes<String> rather than a raw
     * Themes.
     */
    private val imageAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(
            Themes::class.java,
            String::class.java
        ),
        emptySet(), "image"
    )

    override fun toString(): String = "GeneratedJsonAdapter(DashboardNavigationItemModel)"

    override fun fromJson(reader: JsonReader): DashboardNavigationItemModel {
        reader.beginObject()

        var title: String? = null
        var image: Themes<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails later with missingProperty; a repeated key keeps its last value.
                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title",
                        "title", reader
                    )
                1 -> image = imageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "image",
                        "image", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unrecognized key and skipValue its
                    // whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DashboardNavigationItemModel(
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            image = image
                ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardNavigationItemModel?) {
        // Null input is rejected; callers that need null support must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
