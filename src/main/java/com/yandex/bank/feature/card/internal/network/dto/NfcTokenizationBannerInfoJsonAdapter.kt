/*
 * Converts NfcTokenizationBannerInfo to and from a JSON object. fromJson reads keys in any order
 * into local nullable variables, matching names to options by index, and builds the data class
 * only after endObject. Nested values go through child adapters taken once from the given Moshi
 * and shared by both directions. toJson writes the six keys in a fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class NfcTokenizationBannerInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NfcTokenizationBannerInfo>() {
    /**
     * selectName returns a name's position in this list, so this order must match the 0 to 5
     * branches in fromJson; reordering it would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "button",
        "title",
        "description",
        "title_color",
        "description_color",
        "background"
    )
    private val nullableNfcBannerButtonInfoAdapter:
            JsonAdapter<NfcBannerButtonInfo> = moshi.adapter<NfcBannerButtonInfo>(
        NfcBannerButtonInfo::class.java, emptySet(), "button"
    )
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "title"
    )
    private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "description"
    )
    /**
     * Serves both title_color and description_color, since both are Themes of String.
     */
    private val nullableThemesOfStringNullableAnyAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter<Themes<String>>(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(), "titleColor"
        )
    private val nullableNfcBannerBackgroundInfoAdapter:
            JsonAdapter<NfcBannerBackgroundInfo> = moshi.adapter<NfcBannerBackgroundInfo>(
        NfcBannerBackgroundInfo::class.java, emptySet(), "background"
    )

    /**
     * Capacity 47 is the exact length: 21 characters of prefix, 25 of type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NfcTokenizationBannerInfo").append(')')
    }

    /**
     * A repeated key overwrites its earlier value, since each branch only assigns; the last one
     * wins.
     */
    override fun fromJson(reader: JsonReader): NfcTokenizationBannerInfo {
        var button: NfcBannerButtonInfo? = null
        var title: String? = null
        var description: String? = null
        var titleColor: Themes<String>? = null
        var descriptionColor: Themes<String>? = null
        var background: NfcBannerBackgroundInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    button = nullableNfcBannerButtonInfoAdapter.fromJson(reader)
                    // A present key with JSON null, such as "button": null, fails here instead of
                    // counting as missing.
                    if (button == null) throw Util.unexpectedNull("button", "button", reader)
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                // No null check: a JSON null and an absent key both leave description null.
                2 -> {
                    description = nullableStringAdapter1.fromJson(reader)
                }

                3 -> {
                    titleColor = nullableThemesOfStringNullableAnyAdapter.fromJson(reader)
                    if (titleColor == null) {
                        throw Util.unexpectedNull("titleColor", "title_color", reader)
                    }
                }

                4 -> {
                    descriptionColor = nullableThemesOfStringNullableAnyAdapter.fromJson(reader)
                    if (descriptionColor == null) {
                        throw Util.unexpectedNull("descriptionColor", "description_color", reader)
                    }
                }

                5 -> {
                    background = nullableNfcBannerBackgroundInfoAdapter.fromJson(reader)
                    if (background == null) {
                        throw Util.unexpectedNull("background", "background", reader)
                    }
                }

                -1 -> {
                    // Unknown names such as "extra": [1, 2] give -1; skipName and skipValue drop
                    // the whole value, nesting included, so unknown keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the missing-key checks run.
        reader.endObject()

        // Each required key never seen throws missingProperty; for {"title": "Hi"} the first
        // failure is button, as the arguments are checked in written order.
        return NfcTokenizationBannerInfo(
            button = button
                ?: throw Util.missingProperty("button", "button", reader),
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            titleColor = titleColor
                ?: throw Util.missingProperty("titleColor", "title_color", reader),
            descriptionColor = descriptionColor
                ?: throw Util.missingProperty("descriptionColor", "description_color", reader),
            background = background
                ?: throw Util.missingProperty("background", "background", reader),
        )
    }

    /**
     * Throws instead of writing JSON null; callers needing null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NfcTokenizationBannerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button")
        nullableNfcBannerButtonInfoAdapter.toJson(writer, value_.button)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        // A null description reaches the writer as null; whether the name is kept then depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter1.toJson(writer, value_.description)
        writer.name("title_color")
        nullableThemesOfStringNullableAnyAdapter.toJson(writer, value_.titleColor)
        writer.name("description_color")
        nullableThemesOfStringNullableAnyAdapter.toJson(writer, value_.descriptionColor)
        writer.name("background")
        nullableNfcBannerBackgroundInfoAdapter.toJson(writer, value_.background)
        writer.endObject()
    }
}
