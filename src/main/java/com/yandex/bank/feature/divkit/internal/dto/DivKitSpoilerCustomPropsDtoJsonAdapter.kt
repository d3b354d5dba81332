/*
 * Converts DivKitSpoilerCustomPropsDto to and from JSON with Moshi's streaming reader and writer.
 * Reading walks the object's names, matches each against a prepared options table and hands the
 * "particle_color" value to a delegate adapter for Themes<String>. Writing always names that key
 * and passes the field to the delegate, null included.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.Themes

public class DivKitSpoilerCustomPropsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DivKitSpoilerCustomPropsDto>() {
    /**
     * selectName returns index 0 for "particle_color" and -1 for any name outside this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("particle_color")

    private val particleColorAdapter: JsonAdapter<Themes<String>?> =
        moshi.adapter(
            Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(), "particleColor")


    public override fun fromJson(reader: JsonReader): DivKitSpoilerCustomPropsDto {
        var particleColor: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped together with its value, so extra fields do not fail
            // parsing; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> particleColor = particleColorAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DivKitSpoilerCustomPropsDto(
            particleColor = particleColor
        )
    }


    public override fun toJson(writer: JsonWriter, value_: DivKitSpoilerCustomPropsDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always holds exactly the one key, whatever the field holds.
        writer.beginObject()
        writer.name("particle_color")
        particleColorAdapter.toJson(writer, value_.particleColor)
        writer.endObject()
    }


    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DivKitSpoilerCustomPropsDto").append(')')
    }
}
