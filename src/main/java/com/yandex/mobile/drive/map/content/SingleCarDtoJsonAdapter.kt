/*
 * Converts SingleCarDto to and from a JSON object with Moshi. It covers the four properties
 * declared on SingleCarDto and thirteen more that it inherits from Model. Five member adapters are
 * resolved from Moshi once, at construction: one String adapter serves thirteen keys, and the
 * others handle Car.Location, Car.FutureLocation, a Float and an untyped value. fromJson gathers
 * keys into locals with presence flags, then assigns only the keys that appeared onto a new
 * instance. toJson writes all seventeen keys in the options order. Several keys differ from
 * property names, such as image_map_url_3x for carPin, so the options list and both methods must
 * be edited together.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.map.cars.Car

/**
 * JSON adapter for [SingleCarDto].
 */
class SingleCarDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SingleCarDto>() {
    /**
     * Indexes 0 to 16 in this list are the branch numbers in fromJson. toJson writes the same keys
     * in the same order, including futures_location for futureLocation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "number",
            "model_id",
            "location",
            "futures_location",
            "code",
            "name",
            "fuel_icon_url",
            "second_fuel_icon_url",
            "image_angle_url",
            "image_large_url",
            "image_small_url",
            "image_map_url_3x",
            "image_pin_url_3x",
            "short_name",
            "fuel_cap_side",
            "z_index",
            "visual"
    )

    /**
     * Shared by all thirteen String properties, from number through fuel_cap_side, not only
     * carNumber.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "carNumber")

    private val locationAdapter: JsonAdapter<Car.Location?> = moshi.adapter<Car.Location?>(Car.Location::class.java, emptySet(), "location")

    private val futureLocationAdapter: JsonAdapter<Car.FutureLocation?> = moshi.adapter<Car.FutureLocation?>(Car.FutureLocation::class.java, emptySet(), "futureLocation")

    /**
     * A boxed Float, so the adapter can return null for a JSON null z_index instead of a primitive
     * value.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "zIndex")

    /**
     * Untyped adapter: visual is read into Moshi's generic form of maps, lists, strings, doubles,
     * booleans or null, so any nested structure is kept, and its numbers come back as Double.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(), "visual")

    /**
     * For {"number":"A1","z_index":2,"extra":[1]} this sets carNumber to "A1" and zIndex to 2.0
     * and skips extra. The other fifteen properties stay as the SingleCarDto and Model
     * constructors set them.
     */
    override fun fromJson(reader: JsonReader): SingleCarDto {
        reader.beginObject()
        var carNumber: String? = null
        var carModelId: String? = null
        var location: Car.Location? = null
        var futureLocation: Car.FutureLocation? = null
        var code: String? = null
        var name: String? = null
        var iconFuel: String? = null
        var iconSecondFuel: String? = null
        var iconAngle: String? = null
        var iconLarge: String? = null
        var iconSmall: String? = null
        var carPin: String? = null
        var dotPin: String? = null
        var shortName: String? = null
        var fuelCapSide: String? = null
        var zIndex: Float? = null
        var visual: Any? = null
        // A key sent as JSON null still sets its flag, so it overwrites the default with null,
        // while an absent key leaves the default alone.
        var carNumberSet = false
        var carModelIdSet = false
        var locationSet = false
        var futureLocationSet = false
        var codeSet = false
        var nameSet = false
        var iconFuelSet = false
        var iconSecondFuelSet = false
        var iconAngleSet = false
        var iconLargeSet = false
        var iconSmallSet = false
        var carPinSet = false
        var dotPinSet = false
        var shortNameSet = false
        var fuelCapSideSet = false
        var zIndexSet = false
        var visualSet = false
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carNumber = stringAdapter.fromJson(reader)
                    carNumberSet = true
                }
                1 -> {
                    carModelId = stringAdapter.fromJson(reader)
                    carModelIdSet = true
                }
                2 -> {
                    location = locationAdapter.fromJson(reader)
                    locationSet = true
                }
                3 -> {
                    futureLocation = futureLocationAdapter.fromJson(reader)
                    futureLocationSet = true
                }
                4 -> {
                    code = stringAdapter.fromJson(reader)
                    codeSet = true
                }
                5 -> {
                    name = stringAdapter.fromJson(reader)
                    nameSet = true
                }
                6 -> {
                    iconFuel = stringAdapter.fromJson(reader)
                    iconFuelSet = true
                }
                7 -> {
                    iconSecondFuel = stringAdapter.fromJson(reader)
                    iconSecondFuelSet = true
                }
                8 -> {
                    iconAngle = stringAdapter.fromJson(reader)
                    iconAngleSet = true
                }
                9 -> {
                    iconLarge = stringAdapter.fromJson(reader)
                    iconLargeSet = true
                }
                10 -> {
                    iconSmall = stringAdapter.fromJson(reader)
                    iconSmallSet = true
                }
                11 -> {
                    // image_map_url_3x is stored as carPin, and image_pin_url_3x in the next
                    // branch as dotPin; the property names do not echo the keys.
                    carPin = stringAdapter.fromJson(reader)
                    carPinSet = true
                }
                12 -> {
                    dotPin = stringAdapter.fromJson(reader)
                    dotPinSet = true
                }
                13 -> {
                    shortName = stringAdapter.fromJson(reader)
                    shortNameSet = true
                }
                14 -> {
                    fuelCapSide = stringAdapter.fromJson(reader)
                    fuelCapSideSet = true
                }
                15 -> {
                    zIndex = floatAdapter.fromJson(reader)
                    zIndexSet = true
                }
                16 -> {
                    // A nested object here is kept whole as a generic value rather than mapped to
                    // a type.
                    visual = objectAdapter.fromJson(reader)
                    visualSet = true
                }
                -1 -> {
                    // Unknown names and their full values are dropped, so extra keys do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop to consume the closing brace; without it the reader would be left
        // inside this object.
        reader.endObject()
        // Created with the no-arg constructor; the flagged assignments below then override only
        // what the JSON supplied.
        val result = SingleCarDto()
        if (carNumberSet) {
            result.carNumber = carNumber
        }
        if (carModelIdSet) {
            result.carModelId = carModelId
        }
        if (locationSet) {
            result.location = location
        }
        if (futureLocationSet) {
            result.futureLocation = futureLocation
        }
        if (codeSet) {
            result.code = code
        }
        if (nameSet) {
            result.name = name
        }
        if (iconFuelSet) {
            result.iconFuel = iconFuel
        }
        if (iconSecondFuelSet) {
            result.iconSecondFuel = iconSecondFuel
        }
        if (iconAngleSet) {
            result.iconAngle = iconAngle
        }
        if (iconLargeSet) {
            result.iconLarge = iconLarge
        }
        if (iconSmallSet) {
            result.iconSmall = iconSmall
        }
        if (carPinSet) {
            result.carPin = carPin
        }
        if (dotPinSet) {
            result.dotPin = dotPin
        }
        if (shortNameSet) {
            result.shortName = shortName
        }
        if (fuelCapSideSet) {
            result.fuelCapSide = fuelCapSide
        }
        if (zIndexSet) {
            result.zIndex = zIndex
        }
        if (visualSet) {
            result.visual = visual
        }
        return result
    }

    /**
     * Emits all seventeen keys on every call and passes null properties to their member adapters
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: SingleCarDto?) {
        // Null input is refused; wrap this adapter with nullSafe() to write a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.carNumber)
        writer.name("model_id")
        stringAdapter.toJson(writer, value_.carModelId)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("futures_location")
        futureLocationAdapter.toJson(writer, value_.futureLocation)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("fuel_icon_url")
        stringAdapter.toJson(writer, value_.iconFuel)
        writer.name("second_fuel_icon_url")
        stringAdapter.toJson(writer, value_.iconSecondFuel)
        writer.name("image_angle_url")
        stringAdapter.toJson(writer, value_.iconAngle)
        writer.name("image_large_url")
        stringAdapter.toJson(writer, value_.iconLarge)
        writer.name("image_small_url")
        stringAdapter.toJson(writer, value_.iconSmall)
        writer.name("image_map_url_3x")
        stringAdapter.toJson(writer, value_.carPin)
        writer.name("image_pin_url_3x")
        stringAdapter.toJson(writer, value_.dotPin)
        writer.name("short_name")
        stringAdapter.toJson(writer, value_.shortName)
        writer.name("fuel_cap_side")
        stringAdapter.toJson(writer, value_.fuelCapSide)
        writer.name("z_index")
        floatAdapter.toJson(writer, value_.zIndex)
        writer.name("visual")
        objectAdapter.toJson(writer, value_.visual)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "SingleCarDto"
        // and 1 for ")".
        val builder = StringBuilder(34)
        builder.append("GeneratedJsonAdapter(").append("SingleCarDto").append(')')
        return builder.toString()
    }
}
