/*
 * Reads and writes TextBadgeDto as a JSON object with icon and action keys, using a Themes<String>
 * adapter and a String adapter built from the Moshi instance. icon must be present and non-null,
 * and action is optional. Unknown keys are skipped, and toJson writes both keys with icon first.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class TextBadgeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TextBadgeDto>() {

    override fun fromJson(reader: JsonReader): TextBadgeDto {
        var icon: Themes<String>? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = iconAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }
                // There is no null check, so a JSON null and an absent action key both leave
                // action null.
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"action":"x"} fails with a missing-property error for icon, while an
        // object with only icon gives action = null.
        return TextBadgeDto(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextBadgeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 matches the 21 + 12 + 1 characters of the text built.
        return StringBuilder(34).run {
            append("GeneratedJsonAdapter(").append("TextBadgeDto").append(')')
            toString()
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon",
        "action"
    )

    private val iconAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "icon"
    )

    /**
     * Typed as JsonAdapter<String?> so that the nullable action can be passed in and returned.
     */
    private val actionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "action"
    )

}
