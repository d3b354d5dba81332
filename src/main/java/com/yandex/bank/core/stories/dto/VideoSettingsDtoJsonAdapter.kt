/*
 * Converts VideoSettingsDto to and from JSON for Moshi. fromJson matches each key by index against
 * the options table, hands its value to a field adapter built from Moshi at construction, and
 * skips unknown keys. toJson writes both keys in fixed order. uri must be present and non-null,
 * while repeat_mode may be missing or null.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

class VideoSettingsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoSettingsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "uri",
        "repeat_mode"
    )
    /**
     * A parameterized type makes Moshi resolve the adapter for ThemedParameter<String> rather than
     * a raw ThemedParameter.
     */
    private val uriAdapter: JsonAdapter<ThemedParameter<String>> = moshi.adapter(
        Types.newParameterizedType(
            ThemedParameter::class.java,
            String::class.java
        ), emptySet(), "uri")
    private val repeatModeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "repeatMode")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("VideoSettingsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoSettingsDto {
        var uri: ThemedParameter<String>? = null
        var repeatMode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for uri, 1 for repeat_mode), or -1
            // for any other key.
            when (reader.selectName(options)) {
                0 -> uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri",
                        reader)
                1 -> repeatMode = repeatModeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing uri key throws here, while an explicit null uri already threw inside the loop.
        return VideoSettingsDto(
                uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
                repeatMode = repeatMode
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoSettingsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        uriAdapter.toJson(writer, value_.uri)
        writer.name("repeat_mode")
        repeatModeAdapter.toJson(writer, value_.repeatMode)
        writer.endObject()
    }
}
