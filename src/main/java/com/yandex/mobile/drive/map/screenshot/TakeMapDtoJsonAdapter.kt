/*
 * Converts TakeMapDto to and from a JSON object with seven known keys. fromJson walks the object
 * once and routes each key through selectName to one of four shared adapters: string, boxed int,
 * boxed double or boolean. It records in a present flag whether each key appeared. After endObject
 * it builds a fresh TakeMapDto and copies over only the values that appeared. toJson writes all
 * seven keys in a fixed order.
 */
package com.yandex.mobile.drive.map.screenshot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TakeMapDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TakeMapDto>() {

    /**
     * The when branches in fromJson depend on this order, from 0 for id to 6 for show_track, so
     * inserting a key means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "width",
            "height",
            "car_pin",
            "car_latitude",
            "car_longitude",
            "show_track"
        )

    /**
     * Fields of the same type share one adapter, and the last argument names only the first field
     * that uses it: for example, integerAdapter also reads height.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "width"
    )
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "carLatitude"
    )
    /**
     * Unlike the other three, this adapter targets the primitive boolean type, which matches the
     * non-null showTrack property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "showTrack"
    )

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): TakeMapDto? {
        reader.beginObject()
        var id: String? = null
        var width: Int? = null
        var height: Int? = null
        var carPin: String? = null
        var carLatitude: Double? = null
        var carLongitude: Double? = null
        // This is the only nullable local without a present flag. Null here means the key was
        // absent, because an explicit JSON null throws.
        var showTrack: Boolean? = null
        var presentId = false
        var presentWidth = false
        var presentHeight = false
        var presentCarPin = false
        var presentCarLatitude = false
        var presentCarLongitude = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    presentId = true
                }
                1 -> {
                    width = integerAdapter.fromJson(reader)
                    presentWidth = true
                }
                2 -> {
                    height = integerAdapter.fromJson(reader)
                    presentHeight = true
                }
                3 -> {
                    carPin = stringAdapter.fromJson(reader)
                    presentCarPin = true
                }
                4 -> {
                    carLatitude = doubleAdapter.fromJson(reader)
                    presentCarLatitude = true
                }
                5 -> {
                    carLongitude = doubleAdapter.fromJson(reader)
                    presentCarLongitude = true
                }
                // A JSON null for show_track stops parsing with an error naming both the property
                // and the JSON key, and null is never stored.
                6 -> showTrack = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showTrack", "show_track", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TakeMapDto().apply {
            // Fields whose keys were absent keep the values TakeMapDto starts with, which are null
            // for these six.
            if (presentId) this.id = id
            if (presentWidth) this.width = width
            if (presentHeight) this.height = height
            if (presentCarPin) this.carPin = carPin
            if (presentCarLatitude) this.carLatitude = carLatitude
            if (presentCarLongitude) this.carLongitude = carLongitude
            // When show_track is absent, the default of true from the constructor is kept: for
            // example, {"id":"a"} yields showTrack = true.
            this.showTrack = showTrack ?: this.showTrack
        }
    }

    override fun toJson(writer: JsonWriter, value_: TakeMapDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("width")
        integerAdapter.toJson(writer, value_.width)
        writer.name("height")
        integerAdapter.toJson(writer, value_.height)
        writer.name("car_pin")
        stringAdapter.toJson(writer, value_.carPin)
        writer.name("car_latitude")
        doubleAdapter.toJson(writer, value_.carLatitude)
        writer.name("car_longitude")
        doubleAdapter.toJson(writer, value_.carLongitude)
        writer.name("show_track")
        booleanAdapter.toJson(writer, value_.showTrack)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TakeMapDto)"
    }
}
