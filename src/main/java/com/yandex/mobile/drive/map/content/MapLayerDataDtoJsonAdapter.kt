/*
 * Reads and writes MapLayerDataDto as a JSON object whose three keys each hold a nested object.
 * Each value is handed to the adapter Moshi supplies for that container type. fromJson collects
 * values and seen flags in locals, then copies them onto a new instance after endObject. toJson
 * writes car, fuelingStation and carParks in that order.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MapLayerDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MapLayerDataDto>() {
    /**
     * The index order here (car 0, fuelingStation 1, carParks 2) differs from the property order
     * in MapLayerDataDto. The when branches below follow this list, not the class.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("car", "fuelingStation",
        "carParks")

    /**
     * Fetched once when this adapter is constructed, then reused by every fromJson and toJson
     * call.
     */
    private val carAdapter: JsonAdapter<SingleCarContainerDto?> =
        moshi.adapter(SingleCarContainerDto::class.java, emptySet(), "car")

    private val fuelingStationAdapter: JsonAdapter<FuelingStationContainerDto?> =
        moshi.adapter(FuelingStationContainerDto::class.java, emptySet(), "fuelingStation")

    private val carParksAdapter: JsonAdapter<CarParksDto?> =
        moshi.adapter(CarParksDto::class.java, emptySet(), "carParks")

    public override fun fromJson(reader: JsonReader): MapLayerDataDto {
        reader.beginObject()
        var car: SingleCarContainerDto? = null
        var fuelingStation: FuelingStationContainerDto? = null
        var carParks: CarParksDto? = null
        var car_set = false
        var fuelingStation_set = false
        var carParks_set = false
        while (reader.hasNext()) {
            // Example: for {"carParks":{"style":"x"},"extra":5}, selectName gives 2 for carParks
            // and -1 for extra. The extra pair is skipped, so only carParks is set and car and
            // fuelingStation stay null.
            when (reader.selectName(options)) {
                0 -> {
                    car = carAdapter.fromJson(reader)
                    car_set = true
                }
                1 -> {
                    fuelingStation = fuelingStationAdapter.fromJson(reader)
                    fuelingStation_set = true
                }
                2 -> {
                    carParks = carParksAdapter.fromJson(reader)
                    carParks_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = MapLayerDataDto()
        if (car_set) {
            result.car = car
        }
        if (fuelingStation_set) {
            result.fuelingStation = fuelingStation
        }
        if (carParks_set) {
            result.carParks = carParks
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: MapLayerDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        carAdapter.toJson(writer, value_.car)
        writer.name("fuelingStation")
        fuelingStationAdapter.toJson(writer, value_.fuelingStation)
        writer.name("carParks")
        carParksAdapter.toJson(writer, value_.carParks)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MapLayerDataDto").append(')')
    }
}
