/*
 * Reads and writes the top-level FuelingMap object, handing the nested map object and the fuel
 * type array to adapters taken from the Moshi instance. Keys may come in any order: each value
 * lands in a local with a set flag, and only flagged values are copied onto a fresh FuelingMap
 * after the object closes.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class FuelingMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingMap>() {
    /**
     * Position in this list is the branch number in fromJson, so adding a key means adding a
     * branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("map", "fuel_types")
    private val nullableMapAdapter: JsonAdapter<FuelingMap.Map?> = moshi.adapter(
        FuelingMap.Map::class.java, emptySet(), "map")

    /**
     * Types.newParameterizedType keeps the FuelTypeDto element type that a plain List class
     * literal would lose.
     */
    private val nullableListOfFuelTypeDtoAdapter: JsonAdapter<List<FuelingMap.FuelTypeDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FuelingMap.FuelTypeDto::class.java), emptySet(), "fuelTypes")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("FuelingMap")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingMap {
        var map: FuelingMap.Map? = null
        var mapSet: Boolean = false
        var fuelTypes: List<FuelingMap.FuelTypeDto>? = null
        var fuelTypesSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    map = nullableMapAdapter.fromJson(reader)
                    mapSet = true
                }

                1 -> {
                    // If the key repeats, the later value replaces the earlier one.
                    fuelTypes = nullableListOfFuelTypeDtoAdapter.fromJson(reader)
                    fuelTypesSet = true
                }
            }
        }
        reader.endObject()
        return FuelingMap().apply {
            if (mapSet) {
                this.map = map
            }
            if (fuelTypesSet) {
                this.fuelTypes = fuelTypes
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FuelingMap?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes map then fuel_types, each through its own adapter.
        writer.beginObject()
        writer.name("map")
        nullableMapAdapter.toJson(writer, value_.map)
        writer.name("fuel_types")
        nullableListOfFuelTypeDtoAdapter.toJson(writer, value_.fuelTypes)
        writer.endObject()
    }
}
