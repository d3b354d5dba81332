/*
 * Moshi adapter that reads and writes AutoFundDataDto field by field, mapping JSON keys such as
 * is_turned_on to Kotlin properties. fromJson stores each known key in a local nullable, skips
 * unknown keys, and builds the DTO once the object closes. It fails when a required field is null
 * or missing. toJson writes all four keys, nulls included.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutoFundDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AutoFundDataDto>() {
    /**
     * The order of this list fixes the indexes that selectName returns in fromJson: 0 is
     * is_turned_on and 3 is info_action. Inserting a key shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_turned_on",
        "title",
        "description",
        "info_action"
    )

    private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "enabled"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Nullable String adapter used for both description and info_action, since both are optional
     * strings.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    override fun fromJson(reader: JsonReader): AutoFundDataDto {
        var enabled: Boolean? = null
        var title: String? = null
        var description: String? = null
        var infoAction: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull. An absent key is caught later, at construction, by
                    // missingProperty.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "is_turned_on", reader)
                    }
                }

                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> infoAction = descriptionAdapter.fromJson(reader)
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field that never appeared is reported by its Kotlin name and its JSON name.
        // For example, an object without title throws missingProperty for title/title. Optional
        // fields stay null.
        return AutoFundDataDto(
            enabled = enabled ?: throw Util.missingProperty("enabled", "is_turned_on", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            infoAction = infoAction
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoFundDataDto?) {
        // Accepts only non-null values; to write null, a caller must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_turned_on")
        enabledAdapter.toJson(writer, value.enabled)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("info_action")
        descriptionAdapter.toJson(writer, value.infoAction)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AutoFundDataDto)"
}
