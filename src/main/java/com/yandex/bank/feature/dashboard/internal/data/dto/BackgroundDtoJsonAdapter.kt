/*
 * Reads and writes BackgroundDto JSON through Moshi. fromJson walks the object once, matches each
 * key by its index in options and hands the value to a Themes<String> adapter taken from the Moshi
 * instance. It skips unknown keys. color must be present and non-null or parsing fails, while a
 * missing image stays null. toJson always writes both keys.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * [JsonAdapter] for [BackgroundDto].
 */
public class BackgroundDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BackgroundDto>() {
    /**
     * Index 0 is image and index 1 is color, and the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "color")

    private val imageAdapter: JsonAdapter<Themes<String>?> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "image")

    private val colorAdapter: JsonAdapter<Themes<String>> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "color")

    public override fun toString(): String = "GeneratedJsonAdapter(BackgroundDto)"

    public override fun fromJson(reader: JsonReader): BackgroundDto {
        var image: Themes<String>? = null
        var color: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                }
                1 -> {
                    color = colorAdapter.fromJson(reader)
                    // An explicit JSON null for color fails here, before the missing-key check
                    // below is reached.
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 for an unknown key, so both the key and its value are
                    // consumed to move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value overwrites the earlier one.
        return BackgroundDto(
                image = image,
                color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BackgroundDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
