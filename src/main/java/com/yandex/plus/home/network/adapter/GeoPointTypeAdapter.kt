/*
 * Reads a `GeoPoint` from either a JSON array [longitude, latitude] or a string
 * "longitude,latitude". It always writes a point back in the array form. Both input forms put
 * longitude first, while `GeoPoint` is built with latitude first, so every path swaps the order.
 * Input it cannot read, including other JSON token types, gives null instead of an error.
 */
package com.yandex.plus.home.network.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.yandex.plus.home.api.location.GeoPoint

internal class GeoPointTypeAdapter : TypeAdapter<GeoPoint>() {

    override fun read(reader: JsonReader): GeoPoint? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                // array holds longitude first, then latitude
                reader.beginArray()
                // [37.6, 55.7] gives `first` = 37.6 (longitude) and `second` = 55.7 (latitude),
                // then `GeoPoint(55.7, 37.6)`. An empty or one-element array gives null.
                val first = if (reader.hasNext()) reader.nextDouble() else null
                val second = if (reader.hasNext()) reader.nextDouble() else null
                reader.endArray()
                if (second != null && first != null) GeoPoint(second, first) else null
            }
            JsonToken.STRING -> fromString(reader.nextString())
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                // The unexpected value is consumed so the reader stays positioned for the next
                // field.
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, value: GeoPoint?) {
        if (value != null) {
            writer.beginArray()
            // Written longitude first, so `read` gets back the same point.
            writer.value(value.longitude)
            writer.value(value.latitude)
            writer.endArray()
        } else {
            writer.nullValue()
        }
    }

    private fun fromString(value: String?): GeoPoint? {
        if (value == null) return null

        // "37.6, 55.7" splits into ["37.6", " 55.7"]. Parts after the second are ignored, and a
        // string with no comma gives null.
        val parts = value
            .split(",".toRegex())
            .toTypedArray()

        return if (parts.size >= 2) {
            parseCoordinates(parts[1], parts[0]) // note: components are reversed
        } else {
            null
        }
    }

    private fun createPoint(latitude: Double, longitude: Double): GeoPoint? {
        return if (!latitude.isNaN() && !longitude.isNaN()) {
            GeoPoint(latitude, longitude)
        } else {
            null
        }
    }

    private fun parseCoordinates(latitude: String, longitude: String): GeoPoint? {
        return try {
            // Trimming removes spaces and control characters. Text that is not numeric throws
            // `NumberFormatException`, which the catch turns into null.
            val lat = latitude.trim { it <= ' ' }.toDouble()
            val lon = longitude.trim { it <= ' ' }.toDouble()
            createPoint(lat, lon)
        } catch (e: Exception) {
            null
        }
    }
}
