/*
 * Converts ViolationDto to and from a JSON object with six keys: overspeed, speed, limit, center,
 * name and is_hard. A single Float adapter reads and writes all three numeric keys, while center,
 * name and is_hard each use their own adapter from Moshi. Reading sets a presence flag for each
 * key it finds. After the object closes, only the flagged values are copied into a new
 * ViolationDto, so absent keys keep their null defaults and an explicit JSON null is copied as
 * null. Writing emits the six names in the order of the companion constants.
 */
package com.yandex.mobile.drive.map.content.rides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Point

class ViolationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViolationDto>() {

    /**
     * selectName returns positions in this list, 0 for OVERSPEED through 5 for IS_HARD, and the
     * when branches use those numbers; any reordering must change both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        OVERSPEED,
        SPEED,
        LIMIT,
        CENTER,
        NAME,
        IS_HARD,
    )

    /**
     * The boxed Float type gives an adapter that returns null for JSON null; it serves overspeed,
     * speed and limit alike, so all three share one number format.
     */
    private val overspeedAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "overspeed"
    )

    private val centerAdapter: JsonAdapter<Point?> = moshi.adapter(
        Point::class.java,
        emptySet(),
        "center"
    )

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Boxed Boolean, so "is_hard": null yields null rather than a parse error.
     */
    private val isHardAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isHard"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ViolationDto)"

    override fun fromJson(reader: JsonReader): ViolationDto {
        // One flag per key records presence apart from the value, e.g. {"speed": 40} sets only
        // hasSpeed, and the other five fields stay null.
        var hasOverspeed = false
        var hasSpeed = false
        var hasLimit = false
        var hasCenter = false
        var hasName = false
        var hasIsHard = false

        var overspeed: Float? = null
        var speed: Float? = null
        var limit: Float? = null
        var center: Point? = null
        var name: String? = null
        var isHard: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    overspeed = overspeedAdapter.fromJson(reader)
                    hasOverspeed = true
                }
                1 -> {
                    // speed and limit reuse the overspeed Float adapter.
                    speed = overspeedAdapter.fromJson(reader)
                    hasSpeed = true
                }
                2 -> {
                    limit = overspeedAdapter.fromJson(reader)
                    hasLimit = true
                }
                3 -> {
                    center = centerAdapter.fromJson(reader)
                    hasCenter = true
                }
                4 -> {
                    name = nameAdapter.fromJson(reader)
                    hasName = true
                }
                5 -> {
                    // Example: {"is_hard": true} sets isHard to true and hasIsHard; the other
                    // fields are left untouched.
                    isHard = isHardAdapter.fromJson(reader)
                    hasIsHard = true
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Copying happens only after endObject succeeds, so a bad object throws before any
        // ViolationDto is returned.
        val result = ViolationDto()

        if (hasOverspeed) result.overspeed = overspeed
        if (hasSpeed) result.speed = speed
        if (hasLimit) result.limit = limit
        if (hasCenter) result.center = center
        if (hasName) result.name = name
        if (hasIsHard) result.isHard = isHard

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: ViolationDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name(OVERSPEED)
        // Writes use the same constants as options, so a written object parses back into the same
        // fields; speed and limit again go through the overspeed adapter.
        overspeedAdapter.toJson(writer, value.overspeed)

        writer.name(SPEED)
        overspeedAdapter.toJson(writer, value.speed)

        writer.name(LIMIT)
        overspeedAdapter.toJson(writer, value.limit)

        writer.name(CENTER)
        centerAdapter.toJson(writer, value.center)

        writer.name(NAME)
        nameAdapter.toJson(writer, value.name)

        writer.name(IS_HARD)
        isHardAdapter.toJson(writer, value.isHard)

        writer.endObject()
    }

    /**
     * Each constant serves both the read options and the written names, so a key changed here
     * changes both reading and writing.
     */
    private companion object {
        const val OVERSPEED = "overspeed"
        const val SPEED = "speed"
        const val LIMIT = "limit"
        const val CENTER = "center"
        const val NAME = "name"
        const val IS_HARD = "is_hard"
    }
}
