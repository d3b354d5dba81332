/*
 * Maps SpoilerParamDto to and from a JSON object with one required particle_color entry. The value
 * itself is read and written by an adapter that Moshi resolves for the parameterized type
 * Themes<String>, so its inner shape is decided there, not here. Unknown names are skipped.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpoilerParamDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SpoilerParamDto>() {
    private val options = JsonReader.Options.of("particle_color")

    /**
     * Themes<String> must be built with Types.newParameterizedType; asking by Themes::class.java
     * alone would lose the String type argument.
     */
    private val particleColorAdapter = moshi.adapter<Themes<String>>(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        kotlin.collections.setOf(),
        "particleColor",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpoilerParamDto)"
    }

    override fun fromJson(reader: JsonReader): SpoilerParamDto {
        var particleColor: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once; an absent particle_color throws missingProperty
                // after endObject.
                0 -> particleColor = particleColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "particleColor",
                    "particle_color",
                    reader,
                )
            }
        }
        reader.endObject()
        return SpoilerParamDto(
            particleColor = particleColor ?: throw Util.missingProperty("particleColor", "particle_color", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpoilerParamDto?) {
        // Non-null only, like the other adapters in this package.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("particle_color")
        particleColorAdapter.toJson(writer, value_.particleColor)
        writer.endObject()
    }
}
