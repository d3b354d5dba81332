/*
 * Converts Car.Location to and from a JSON object of four numeric fields (course, precision, lat
 * and lon), all handled by one shared nullable Double adapter. fromJson collects values in any key
 * order and applies only the keys present to a newly built Car.Location. toJson writes all four
 * keys in the order listed above.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class Car_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car.Location>() {
    /**
     * The indices 0 to 3 returned by selectName map to the branches below in exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("course", "precision", "lat",
            "lon")

    /**
     * One adapter serves all four fields, even though it is requested under the name course. The
     * boxed Double lets a JSON null pass through as null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "course")

    override fun fromJson(reader: JsonReader): Car.Location {
        var course: Double? = null
        var precision: Double? = null
        var lat: Double? = null
        var lon: Double? = null
        var courseSet = false
        var precisionSet = false
        var latSet = false
        var lonSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    course = doubleAdapter.fromJson(reader)
                    courseSet = true
                }
                1 -> {
                    precision = doubleAdapter.fromJson(reader)
                    precisionSet = true
                }
                2 -> {
                    lat = doubleAdapter.fromJson(reader)
                    latSet = true
                }
                3 -> {
                    lon = doubleAdapter.fromJson(reader)
                    lonSet = true
                }
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so unknown
                    // keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Car.Location().apply {
            // An absent key leaves the constructor's value in place, while a key present with null
            // overwrites it with null. For example, {"lat": 55.7} sets only lat and leaves the
            // other three properties untouched.
            if (courseSet) {
                this.course = course
            }
            if (precisionSet) {
                this.precision = precision
            }
            if (latSet) {
                this.lat = lat
            }
            if (lonSet) {
                this.lon = lon
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Car.Location?) {
        // Throws for a null value; callers that need null output should wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course")
        doubleAdapter.toJson(writer, value.course)
        writer.name("precision")
        doubleAdapter.toJson(writer, value.precision)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 is 21 + 12 + 1, the exact length of the result.
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("Car.Location").append(')')
        }.toString()
    }
}
