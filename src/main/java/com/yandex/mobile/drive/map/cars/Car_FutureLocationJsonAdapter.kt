/*
 * Converts Car.FutureLocation objects to and from JSON objects with the keys duration, area, lat
 * and lon, passing each value to a Moshi adapter for its boxed type. fromJson reads the keys in
 * any order into local variables. It then copies only the keys that appeared onto a new instance.
 * toJson always writes all four keys in a fixed order. The adapter keeps no state between calls,
 * so one instance can serve any number of reads and writes.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class Car_FutureLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car.FutureLocation>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "area", "lat", "lon")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing.
     */
    private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "duration")

    private val areaAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "area")

    private val latAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "lat")

    override fun fromJson(reader: JsonReader): Car.FutureLocation {
        var duration: Int? = null
        var area: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var durationSet = false
        var areaSet = false
        var latSet = false
        var lonSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A value of the wrong type, such as 1.5 for duration, makes the Int adapter
                    // throw and aborts the whole object.
                    duration = durationAdapter.fromJson(reader)
                    durationSet = true
                }
                1 -> {
                    area = areaAdapter.fromJson(reader)
                    areaSet = true
                }
                2 -> {
                    lat = latAdapter.fromJson(reader)
                    latSet = true
                }
                3 -> {
                    // lon reuses latAdapter because both fields are nullable Doubles.
                    lon = latAdapter.fromJson(reader)
                    lonSet = true
                }
                -1 -> {
                    // An unknown key yields -1. Both its name and its value must be consumed, or
                    // the next selectName would land on the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Car.FutureLocation().apply {
            // A flag stays false when its key was absent, which leaves the property as the
            // constructor set it. An explicit JSON null still assigns null. A repeated key is read
            // twice, and the last value wins.
            if (durationSet) {
                this.duration = duration
            }
            if (areaSet) {
                this.area = area
            }
            if (latSet) {
                this.lat = lat
            }
            if (lonSet) {
                this.lon = lon
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Car.FutureLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        // Null properties still go through the delegate, so whether their keys appear depends on
        // the writer's serializeNulls setting.
        durationAdapter.toJson(writer, value.duration)
        writer.name("area")
        areaAdapter.toJson(writer, value.area)
        writer.name("lat")
        latAdapter.toJson(writer, value.lat)
        writer.name("lon")
        latAdapter.toJson(writer, value.lon)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 40 equals the 21 + 18 + 1 characters appended, so the builder never
        // resizes.
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("Car.FutureLocation").append(')')
        }.toString()
    }
}
