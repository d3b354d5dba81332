/*
 * Converts the nested map object, whose only recognized key is stations, into FuelingMap.Map and
 * back. The stations array is read element by element by whatever adapter Moshi holds for Station,
 * and any other key in the object is skipped along with its value.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class FuelingMap_MapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingMap.Map>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stations")
    /**
     * If one Station fails, for example on a null id, the exception escapes this adapter and the
     * whole map fails to read.
     */
    private val nullableListOfStationAdapter: JsonAdapter<List<Station>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Station::class.java), emptySet(), "stations")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("FuelingMap.Map")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingMap.Map {
        var stations: List<Station>? = null
        var stationsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    stations = nullableListOfStationAdapter.fromJson(reader)
                    stationsSet = true
                }
            }
        }
        reader.endObject()
        return FuelingMap.Map().apply {
            // A missing stations key and an explicit null both leave stations null.
            if (stationsSet) {
                this.stations = stations
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FuelingMap.Map?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes only the stations key.
        writer.name("stations")
        nullableListOfStationAdapter.toJson(writer, value_.stations)
        writer.endObject()
    }
}
