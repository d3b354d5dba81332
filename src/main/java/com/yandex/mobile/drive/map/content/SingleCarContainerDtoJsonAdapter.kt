/*
 * Converts SingleCarContainerDto to and from a JSON object with Moshi, and maps snake_case keys
 * such as show_precision_radius onto its properties. The four member adapters are resolved from
 * the Moshi instance once, at construction, and every call reuses them. One Long adapter serves
 * both time and animation_time, and one Boolean adapter serves all four flags. fromJson reads keys
 * in any order into locals, then copies onto a fresh instance only the keys that appeared, so
 * absent keys keep the constructor's values. toJson writes all eight keys in a fixed order and
 * refuses a null container.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [SingleCarContainerDto].
 */
class SingleCarContainerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SingleCarContainerDto>() {
    /**
     * The position of each key in this list is what selectName returns, so the when branches 0 to
     * 7 in fromJson must be renumbered if a key is inserted, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "car",
            "time",
            "route",
            "walking",
            "show_route",
            "show_duration",
            "show_precision_radius",
            "animation_time"
    )

    /**
     * Resolved once per adapter instance rather than per call; the last argument names the
     * property the lookup is for.
     */
    private val carAdapter: JsonAdapter<SingleCarDto> = moshi.adapter<SingleCarDto>(SingleCarDto::class.java,
            emptySet(), "car")

    private val timeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "time")

    private val routeAdapter: JsonAdapter<List<PointDto>?> = moshi.adapter<List<PointDto>?>(Types.newParameterizedType(List::class.java, PointDto::class.java), emptySet(), "route")

    /**
     * Shared by walking, show_route, show_duration and show_precision_radius, not only walking.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "walking")

    /**
     * Expects the reader at the start of a JSON object, and beginObject throws otherwise. For
     * example, {"time":5,"x":1,"walking":null} sets time to 5 and skips x. It also sets walking to
     * null because that key was present, and the other six properties stay as the constructor left
     * them.
     */
    override fun fromJson(reader: JsonReader): SingleCarContainerDto {
        reader.beginObject()
        var car: SingleCarDto? = null
        var time: Long? = null
        var route: List<PointDto>? = null
        var walking: Boolean? = null
        var showRoute: Boolean? = null
        var showDuration: Boolean? = null
        var showPrecisionRadius: Boolean? = null
        var animationTime: Long? = null
        // These flags separate an absent key from one that held JSON null, since both leave the
        // value local at null.
        var carSet = false
        var timeSet = false
        var routeSet = false
        var walkingSet = false
        var showRouteSet = false
        var showDurationSet = false
        var showPrecisionRadiusSet = false
        var animationTimeSet = false
        // A repeated key is read again, and its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    car = carAdapter.fromJson(reader)
                    carSet = true
                }
                1 -> {
                    time = timeAdapter.fromJson(reader)
                    timeSet = true
                }
                2 -> {
                    route = routeAdapter.fromJson(reader)
                    routeSet = true
                }
                3 -> {
                    walking = booleanAdapter.fromJson(reader)
                    walkingSet = true
                }
                4 -> {
                    showRoute = booleanAdapter.fromJson(reader)
                    showRouteSet = true
                }
                5 -> {
                    showDuration = booleanAdapter.fromJson(reader)
                    showDurationSet = true
                }
                6 -> {
                    showPrecisionRadius = booleanAdapter.fromJson(reader)
                    showPrecisionRadiusSet = true
                }
                7 -> {
                    animationTime = timeAdapter.fromJson(reader)
                    animationTimeSet = true
                }
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its whole
                    // value, nested or not, are discarded and unknown keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader sits just after this object.
        reader.endObject()
        // Built with the no-arg constructor, so only the keys seen above override its values.
        val result = SingleCarContainerDto()
        if (carSet) {
            result.car = car
        }
        if (timeSet) {
            result.time = time
        }
        if (routeSet) {
            result.route = route
        }
        if (walkingSet) {
            result.walking = walking
        }
        if (showRouteSet) {
            result.showRoute = showRoute
        }
        if (showDurationSet) {
            result.showDuration = showDuration
        }
        if (showPrecisionRadiusSet) {
            result.showPrecisionRadius = showPrecisionRadius
        }
        if (animationTimeSet) {
            result.animationTime = animationTime
        }
        return result
    }

    /**
     * Writes all eight keys in the same order on every call, and passes null properties straight
     * to their member adapters.
     */
    override fun toJson(writer: JsonWriter, value_: SingleCarContainerDto?) {
        // A null container is refused outright; callers that need JSON null output wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        carAdapter.toJson(writer, value_.car)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("route")
        routeAdapter.toJson(writer, value_.route)
        writer.name("walking")
        booleanAdapter.toJson(writer, value_.walking)
        writer.name("show_route")
        booleanAdapter.toJson(writer, value_.showRoute)
        writer.name("show_duration")
        booleanAdapter.toJson(writer, value_.showDuration)
        writer.name("show_precision_radius")
        booleanAdapter.toJson(writer, value_.showPrecisionRadius)
        writer.name("animation_time")
        timeAdapter.toJson(writer, value_.animationTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for
        // "SingleCarContainerDto" and 1 for ")".
        val builder = StringBuilder(43)
        builder.append("GeneratedJsonAdapter(").append("SingleCarContainerDto")
                .append(')')
        return builder.toString()
    }
}
