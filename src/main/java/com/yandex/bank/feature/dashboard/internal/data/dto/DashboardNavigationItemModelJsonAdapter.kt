/*
 * Moshi adapter that reads and writes DashboardNavigationItemModel as a JSON object with keys
 * title and image. Both keys are required: a key set to JSON null fails as it is read, and a
 * missing key fails once the object ends. The model is therefore built only when both values are
 * present, and unknown keys are skipped.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class DashboardNavigationItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardNavigationItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "image"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * Requested with the parameterized type Themes<String>, so Moshi resolves an adapter for that
     * generic instance and not for the raw class.
     */
    private val themesYAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter<Themes<String>>(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(), "image"
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DashboardNavigationItemModel")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardNavigationItemModel {
        var title: String? = null
        var image: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 for title and 1 for image, or -1 for
            // any other key.
            when (reader.selectName(this.options)) {
                0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                1 -> image = this.themesYAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No parameter has a default, so the constructor is called directly; {"title":"t"} reaches
        // here with image null and throws missingProperty for image.
        return DashboardNavigationItemModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * A null model throws; callers that need JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DashboardNavigationItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("image")
        this.themesYAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
