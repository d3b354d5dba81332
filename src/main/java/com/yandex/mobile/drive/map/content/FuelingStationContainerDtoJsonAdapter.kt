/*
 * Reads and writes FuelingStationContainerDto as a JSON object with seven keys, handing each value
 * to an adapter fetched from Moshi when this adapter is built. fromJson walks the object once and
 * keeps each value in a local with a seen flag. Only after endObject does it build the instance
 * and copy the seen values onto it. toJson writes all seven names in a fixed order, whether or not
 * the properties are null. Four field adapters serve the seven keys, because properties of the
 * same type share one.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.mobile.drive.map.content.fueling.Station

class FuelingStationContainerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FuelingStationContainerDto>() {
    /**
     * The position of each name here is the number selectName returns, and the when branches below
     * depend on it. Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("station", "time", "route",
        "walking", "show_route", "show_duration", "animation_time")

    private val stationAdapter: JsonAdapter<Station?> = moshi.adapter(Station::class.java,
        emptySet(), "station")

    /**
     * javaObjectType asks for the boxed java.lang.Long so the adapter can hold JSON null. The
     * adapter is also reused for animation_time; "time" is only the label given to Moshi.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "time")

    /**
     * Building the List<PointDto> type lets Moshi return a collection adapter that decodes each
     * element with PointDto's adapter.
     */
    private val routeAdapter: JsonAdapter<List<PointDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PointDto::class.java),
        emptySet(), "route")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "walking")

    public override fun fromJson(reader: JsonReader): FuelingStationContainerDto {
        reader.beginObject()
        var station: Station? = null
        var time: Long? = null
        var route: List<PointDto>? = null
        var walking: Boolean? = null
        var showRoute: Boolean? = null
        var showDuration: Boolean? = null
        var animationTime: Long? = null
        var station_set = false
        var time_set = false
        var route_set = false
        var walking_set = false
        var showRoute_set = false
        var showDuration_set = false
        var animationTime_set = false
        while (reader.hasNext()) {
            // Each matched key fills one local. An unknown name gives -1 and is skipped along with
            // its value, so extra keys do not fail parsing. If a key repeats, the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    station = stationAdapter.fromJson(reader)
                    station_set = true
                }
                1 -> {
                    time = longAdapter.fromJson(reader)
                    time_set = true
                }
                2 -> {
                    route = routeAdapter.fromJson(reader)
                    route_set = true
                }
                3 -> {
                    walking = booleanAdapter.fromJson(reader)
                    walking_set = true
                }
                4 -> {
                    showRoute = booleanAdapter.fromJson(reader)
                    showRoute_set = true
                }
                5 -> {
                    showDuration = booleanAdapter.fromJson(reader)
                    showDuration_set = true
                }
                6 -> {
                    animationTime = longAdapter.fromJson(reader)
                    animationTime_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = FuelingStationContainerDto()
        // A property is assigned only when its key appeared, so both an absent key and an explicit
        // JSON null leave it null.
        if (station_set) {
            result.station = station
        }
        if (time_set) {
            result.time = time
        }
        if (route_set) {
            result.route = route
        }
        if (walking_set) {
            result.walking = walking
        }
        if (showRoute_set) {
            result.showRoute = showRoute
        }
        if (showDuration_set) {
            result.showDuration = showDuration
        }
        if (animationTime_set) {
            result.animationTime = animationTime
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: FuelingStationContainerDto?) {
        // A null value is rejected here. Wrapping the adapter with nullSafe makes Moshi write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("station")
        stationAdapter.toJson(writer, value_.station)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("route")
        routeAdapter.toJson(writer, value_.route)
        writer.name("walking")
        booleanAdapter.toJson(writer, value_.walking)
        writer.name("show_route")
        booleanAdapter.toJson(writer, value_.showRoute)
        writer.name("show_duration")
        booleanAdapter.toJson(writer, value_.showDuration)
        writer.name("animation_time")
        longAdapter.toJson(writer, value_.animationTime)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact result length: 21 prefix characters, 26 for the class name and one
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FuelingStationContainerDto").append(')')
    }
}
