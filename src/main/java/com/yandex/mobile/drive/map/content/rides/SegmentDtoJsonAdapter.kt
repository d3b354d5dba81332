/*
 * Converts SegmentDto to and from a JSON object with the keys "id", "properties" and "geometry".
 * Each value is passed to its own delegate adapter, and nested objects go to the SegmentProperties
 * and SegmentGeometryDto adapters that Moshi supplies. Reading tracks which keys appeared and
 * assigns only those to a new SegmentDto after the object ends, so absent keys stay null. Writing
 * puts out the three keys in the order id, properties, geometry.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SegmentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentDto>() {

    /**
     * Indices follow this order: "id" 0, "properties" 1, "geometry" 2; the when branches and this
     * list must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", PROPERTIES, "geometry")

    /**
     * The boxed Integer type (javaObjectType) gives an adapter that accepts JSON null and returns
     * null, which fits the nullable id.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val propertiesAdapter: JsonAdapter<SegmentProperties?> = moshi.adapter(
        SegmentProperties::class.java,
        emptySet(),
        PROPERTIES
    )

    private val geometryAdapter: JsonAdapter<SegmentGeometryDto?> = moshi.adapter(
        SegmentGeometryDto::class.java,
        emptySet(),
        GEOMETRY
    )

    override fun toString(): String = "GeneratedJsonAdapter(SegmentDto)"

    override fun fromJson(reader: JsonReader): SegmentDto {
        // Presence flags keep an explicit null apart from a missing key, though both end as null
        // here because every field defaults to null.
        var hasId = false
        var hasProperties = false
        var hasGeometry = false

        var id: Int? = null
        var properties: SegmentProperties? = null
        var geometry: SegmentGeometryDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    id = idAdapter.fromJson(reader)
                    hasId = true
                }
                1 -> {
                    properties = propertiesAdapter.fromJson(reader)
                    hasProperties = true
                }
                2 -> {
                    geometry = geometryAdapter.fromJson(reader)
                    hasGeometry = true
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields are copied after endObject so that a malformed object throws before any
        // SegmentDto is returned.
        val result = SegmentDto()

        if (hasId) result.id = id
        if (hasProperties) result.properties = properties
        if (hasGeometry) result.geometry = geometry

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: SegmentDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Key names in toJson use the same literals and constants as options, so a written object
        // reads back into the same fields.
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name(PROPERTIES)
        propertiesAdapter.toJson(writer, value.properties)

        writer.name(GEOMETRY)
        geometryAdapter.toJson(writer, value.geometry)

        writer.endObject()
    }

    /**
     * PROPERTIES and GEOMETRY feed both the adapter labels and the written names, so changing one
     * of them changes both places together.
     */
    private companion object {
        const val PROPERTIES = "properties"

        const val GEOMETRY = "geometry"
    }
}
