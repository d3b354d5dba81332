/*
 * Moshi adapter that converts AutoTopupDataV3Dto to and from JSON, with one delegate adapter per
 * property taken from the given Moshi. fromJson reads keys in any order into nullable locals and
 * skips unknown ones. It builds the DTO only after the object ends, requiring enabled, title and
 * types_settings. toJson writes all five keys in a fixed order.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutoTopupDataV3DtoJsonAdapter(moshi: Moshi) : JsonAdapter<AutoTopupDataV3Dto>() {
    /**
     * Positions 0 to 4 here match the when branches in fromJson, so reordering the strings without
     * the branches would assign values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "title", "description", "types_settings", "title_end_badge")
    private val enabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val descriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi can resolve an adapter for
     * AutoTopupTypeSetting elements; a bare List class would lose it to erasure.
     */
    private val typeSettingsAdapter: JsonAdapter<List<AutoTopupTypeSetting>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AutoTopupTypeSetting::class.java),
        emptySet(),
        "typeSettings",
    )
    private val titleEndBadgeAdapter: JsonAdapter<TextBadgeDto> =
        moshi.adapter(TextBadgeDto::class.java, emptySet(), "titleEndBadge")
    override fun fromJson(reader: JsonReader): AutoTopupDataV3Dto {
        reader.beginObject()
        // The locals start null so that a missing key can be told apart after the loop, where
        // required ones are checked.
        var enabled: Boolean? = null
        var title: String? = null
        var description: String? = null
        var typeSettings: List<AutoTopupTypeSetting>? = null
        var titleEndBadge: TextBadgeDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // while an absent key fails later with missingProperty; both errors carry the
                    // Kotlin name and the JSON name.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // The optional fields have no null check, so an explicit null and an absent key
                // both end up as null.
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> {
                    typeSettings = typeSettingsAdapter.fromJson(reader)
                    if (typeSettings == null) {
                        // The error names differ here: the property is typeSettings but the JSON
                        // key is types_settings.
                        throw Util.unexpectedNull("typeSettings", "types_settings", reader)
                    }
                }
                4 -> titleEndBadge = titleEndBadgeAdapter.fromJson(reader)
            }
        }
        // Required-field checks run only after the whole object is consumed, so the order of keys
        // in the input does not matter.
        reader.endObject()
        return AutoTopupDataV3Dto(
            enabled = enabled
                ?: throw Util.missingProperty("enabled", "enabled", reader),
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            typeSettings = typeSettings
                ?: throw Util.missingProperty("typeSettings", "types_settings", reader),
            titleEndBadge = titleEndBadge,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AutoTopupDataV3Dto?,
    ) {
        // A null DTO is rejected here, so writing a null needs nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written even for null values; whether a null appears in the output depends
        // on the delegate adapter and the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("types_settings")
        typeSettingsAdapter.toJson(writer, value_.typeSettings)
        writer.name("title_end_badge")
        titleEndBadgeAdapter.toJson(writer, value_.titleEndBadge)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length: 21 for the prefix, 18 for "AutoTopupDataV3Dto", 1 for ')'.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AutoTopupDataV3Dto").append(')')
        }
    }
}
