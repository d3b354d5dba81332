/*
 * Reads and writes UnconditionalLimitWidgetDto as a JSON object through Moshi. Each field has its
 * own adapter, built once from the injected Moshi instance. fromJson matches each key by its index
 * in options and stores values in nullable locals. It skips unknown keys and builds the DTO only
 * after the object closes, failing if description, widget_type or themes never appeared. toJson
 * names all five keys in a fixed order, and a null DTO throws unless the adapter is wrapped with
 * nullSafe().
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.common.data.network.dto.WidgetDto

class UnconditionalLimitWidgetDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnconditionalLimitWidgetDto>() {

    /**
     * The order here sets the index selectName returns (description 0 through themes 4), so
     * reordering these names breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "image",
        "action",
        "widget_type",
        "themes",
    )

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "description"
    )

    private val imageAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(
            Themes::class.java,
            String::class.java
        ),
        setOf(),
        "image"
    )

    /**
     * Typed as nullable, so an explicit JSON null for action is accepted and stored as null rather
     * than failing.
     */
    private val actionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "action"
    )

    /**
     * The Kotlin property name widgetType is passed here, while the JSON key is widget_type.
     */
    private val widgetTypeAdapter: JsonAdapter<WidgetDto.Type> = moshi.adapter(
        WidgetDto.Type::class.java,
        setOf(),
        "widgetType"
    )

    private val themesAdapter: JsonAdapter<Themes<WidgetDto.Theme>> = moshi.adapter(
        Types.newParameterizedType(
            Themes::class.java,
            WidgetDto.Theme::class.java
        ),
        setOf(),
        "themes"
    )

    override fun fromJson(reader: JsonReader): UnconditionalLimitWidgetDto {
        var description: String? = null
        var image: Themes<String>? = null
        var action: String? = null
        var widgetType: WidgetDto.Type? = null
        var themes: Themes<WidgetDto.Theme>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key throws at once; a key that is absent
                // entirely is only caught after the loop.
                0 -> description = descriptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                // No null check here, so image ends up null both when it is absent and when it is
                // JSON null.
                1 -> image = imageAdapter.fromJson(reader)
                2 -> action = actionAdapter.fromJson(reader)
                3 -> widgetType = widgetTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "widgetType",
                        "widget_type",
                        reader
                    )
                4 -> themes = themesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "themes",
                        "themes",
                        reader
                    )
                -1 -> {
                    // Index -1 means the key is not in options; skipping both the name and the
                    // value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null, and missingProperty reports it
        // with both the property name and the JSON name.
        return UnconditionalLimitWidgetDto(
            description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            image,
            action,
            widgetType ?: throw Util.missingProperty(
                "widgetType",
                "widget_type",
                reader
            ),
            themes ?: throw Util.missingProperty(
                "themes",
                "themes",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnconditionalLimitWidgetDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("widget_type")
        widgetTypeAdapter.toJson(writer, value_.widgetType)
        writer.name("themes")
        themesAdapter.toJson(writer, value_.themes)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 only presizes the StringBuilder; the result is always
        // GeneratedJsonAdapter(UnconditionalLimitWidgetDto).
        return (49).run {
            val sb = StringBuilder(this)
            sb.append("GeneratedJsonAdapter(").append("UnconditionalLimitWidgetDto")
            sb.append(')')
            return sb.toString()
        }
    }
}
