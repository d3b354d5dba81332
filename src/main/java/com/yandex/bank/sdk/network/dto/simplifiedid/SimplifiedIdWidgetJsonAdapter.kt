/*
 * Reads and writes SimplifiedIdWidget as a JSON object and hands nested values to adapters that
 * Moshi resolves once in the constructor. fromJson stores each known key in a local, skips unknown
 * keys and builds the widget after endObject. It fails when themes or title is absent or null.
 * toJson writes all five keys in a fixed order, nulls included, and requires a non-null widget.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class SimplifiedIdWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimplifiedIdWidget>() {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson switch on that index: 0 is action and 4 is button.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "action",
            "description",
            "themes",
            "title",
            "button",
        )

    /**
     * action and description are both nullable strings, so this one adapter instance decodes and
     * encodes both of them.
     */
    private val actionAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "action",
        )

    /**
     * The adapter is built from a parameterized type so that Moshi looks up an adapter for Themes
     * of Theme, not for the raw Themes class, which would lose the element type.
     */
    private val themesAdapter: JsonAdapter<Themes<SimplifiedIdWidget.Theme>> =
        moshi.adapter(
            Types.newParameterizedType(
                Themes::class.java,
                SimplifiedIdWidget.Theme::class.java,
            ),
            emptySet(),
            "themes",
        )

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val buttonAdapter: JsonAdapter<SimplifiedIdWidget.Button?> =
        moshi.adapter(
            SimplifiedIdWidget.Button::class.java,
            emptySet(),
            "button",
        )

    override fun fromJson(reader: JsonReader): SimplifiedIdWidget {
        reader.beginObject()

        var action: String? = null
        var description: String? = null
        var themes: Themes<SimplifiedIdWidget.Theme>? = null
        var title: String? = null
        var button: SimplifiedIdWidget.Button? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> action = actionAdapter.fromJson(reader)
                1 -> description = actionAdapter.fromJson(reader)
                // An explicit JSON null for themes or title is rejected here with unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                2 ->
                    themes =
                        themesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "themes",
                                "themes",
                                reader,
                            )
                3 ->
                    title =
                        titleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                4 -> button = buttonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"title":"T","themes":{...}} with no action, description or button yields a
        // widget whose three optional fields are null; if title is dropped instead,
        // missingProperty is raised at this point.
        return SimplifiedIdWidget(
            action = action,
            description = description,
            themes = themes ?: throw Util.missingProperty("themes", "themes", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            button = button,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimplifiedIdWidget?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)

        writer.name("description")
        actionAdapter.toJson(writer, value_.description)

        writer.name("themes")
        themesAdapter.toJson(writer, value_.themes)

        writer.name("title")
        titleAdapter.toJson(writer, value_.title)

        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    /**
     * The capacity 40 matches the output exactly: 21 characters of prefix, 18 of the type name and
     * one parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("SimplifiedIdWidget")
            append(')')
        }
}
