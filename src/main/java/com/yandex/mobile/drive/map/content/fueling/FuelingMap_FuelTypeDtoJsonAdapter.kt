/*
 * Maps a JSON object with tag_name, tag_hr_name and fuel_types onto FuelingMap.FuelTypeDto and
 * back. Both string keys share one nullable String adapter, while fuel_types goes through a
 * List<String> adapter. Reading records a set flag per key and copies only flagged values onto a
 * new DTO after endObject, so absent keys keep the DTO's null defaults.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class FuelingMap_FuelTypeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingMap.FuelTypeDto>() {
    /**
     * Indices 0, 1 and 2 select the tagName, title and types branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "tag_hr_name", "fuel_types")
    /**
     * A single instance serves both tag_name and tag_hr_name; the "tagName" argument only labels
     * it for Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tagName")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("FuelingMap.FuelTypeDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingMap.FuelTypeDto {
        var tagName: String? = null
        var tagNameSet: Boolean = false
        var title: String? = null
        var titleSet: Boolean = false
        var types: List<String>? = null
        var typesSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    tagNameSet = true
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }

                2 -> {
                    // For example, ["a", "b"] yields a two-element list, while JSON null yields
                    // null with typesSet still true, which matches the unset default.
                    types = nullableListOfStringAdapter.fromJson(reader)
                    typesSet = true
                }
            }
        }
        reader.endObject()
        return FuelingMap.FuelTypeDto().apply {
            if (tagNameSet) {
                this.tagName = tagName
            }
            if (titleSet) {
                this.title = title
            }
            if (typesSet) {
                this.types = types
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FuelingMap.FuelTypeDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes tag_name, tag_hr_name and fuel_types in that order, regardless of which keys were
        // read.
        writer.beginObject()
        writer.name("tag_name")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.name("tag_hr_name")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("fuel_types")
        nullableListOfStringAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
