/*
 * Maps FixMapLayerDto to and from a JSON object with the keys area and finish_point. The adapters
 * that Moshi supplies for Polygon and PointDto decode and encode those values. fromJson only
 * routes each key to the right adapter and assembles the result, and toJson writes both keys in a
 * fixed order.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Polygon

class FixMapLayerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FixMapLayerDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("area", "finish_point")

    private val nullablePolygonAdapter: JsonAdapter<Polygon?> =
        moshi.adapter(Polygon::class.java, emptySet(), "area")

    private val nullablePointDtoAdapter: JsonAdapter<PointDto?> =
        moshi.adapter(PointDto::class.java, emptySet(), "finishPoint")

    /**
     * The capacity matches the label length: 21 + 14 + 1 = 36.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("FixMapLayerDto").append(')')
        }

    override fun fromJson(reader: JsonReader): FixMapLayerDto? {
        var area: Polygon? = null
        var areaSet = false
        var finishPoint: PointDto? = null
        var finishPointSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for area, 1 for finish_point and -1 for anything else. An
            // unknown name must be skipped before its value because selectName does not consume
            // it.
            when (reader.selectName(options)) {
                0 -> {
                    area = this.nullablePolygonAdapter.fromJson(reader)
                    areaSet = true
                }
                1 -> {
                    finishPoint = this.nullablePointDtoAdapter.fromJson(reader)
                    finishPointSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only keys seen in the input are copied, so a missing key leaves its property at the null
        // default.
        return FixMapLayerDto().apply {
            if (areaSet) {
                this.area = area
            }
            if (finishPointSet) {
                this.finishPoint = finishPoint
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FixMapLayerDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("area")
        this.nullablePolygonAdapter.toJson(writer, value_.area)

        writer.name("finish_point")
        this.nullablePointDtoAdapter.toJson(writer, value_.finishPoint)

        writer.endObject()
    }
}
