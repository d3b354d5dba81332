/*
 * Converts Model to and from JSON using thirteen keys: eleven are read as nullable Strings,
 * z_index as a Float, and visual as an untyped value. fromJson scans keys in any order, storing
 * each value in a local variable and raising a matching flag. It then builds a Model with the
 * no-argument constructor and assigns the flagged fields. toJson writes the same keys in the
 * options order, which differs from the property order in Model. shortNameOrName is never read or
 * written here, because Model marks it as ignored.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Model>() {
    /**
     * selectName maps these keys to 0 through 12. The when branches depend on this exact order,
     * and toJson writes the keys in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name",
            "fuel_icon_url", "second_fuel_icon_url", "image_angle_url", "image_large_url",
            "image_small_url", "image_map_url_3x", "image_pin_url_3x", "short_name", "fuel_cap_side",
            "z_index", "visual")

    /**
     * One nullable String adapter serves all eleven text fields, including every image URL key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "code")

    /**
     * The boxed Float allows z_index to be null; a JSON number such as 2.5 is stored as 2.5f.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "zIndex")

    /**
     * Moshi's Any adapter returns maps, lists, strings, Doubles, Booleans or null depending on the
     * JSON shape, so a whole number like 3 becomes 3.0.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "visual")

    override fun fromJson(reader: JsonReader): Model {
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
        // These flags follow the same pattern as the other adapters. Because every Model property
        // defaults to null, a missing key and an explicit null give the same result here.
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

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    codeSet = true
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    nameSet = true
                }
                2 -> {
                    iconFuel = stringAdapter.fromJson(reader)
                    iconFuelSet = true
                }
                3 -> {
                    iconSecondFuel = stringAdapter.fromJson(reader)
                    iconSecondFuelSet = true
                }
                4 -> {
                    iconAngle = stringAdapter.fromJson(reader)
                    iconAngleSet = true
                }
                5 -> {
                    iconLarge = stringAdapter.fromJson(reader)
                    iconLargeSet = true
                }
                6 -> {
                    iconSmall = stringAdapter.fromJson(reader)
                    iconSmallSet = true
                }
                7 -> {
                    carPin = stringAdapter.fromJson(reader)
                    carPinSet = true
                }
                8 -> {
                    dotPin = stringAdapter.fromJson(reader)
                    dotPinSet = true
                }
                9 -> {
                    shortName = stringAdapter.fromJson(reader)
                    shortNameSet = true
                }
                10 -> {
                    fuelCapSide = stringAdapter.fromJson(reader)
                    fuelCapSideSet = true
                }
                11 -> {
                    zIndex = floatAdapter.fromJson(reader)
                    zIndexSet = true
                }
                12 -> {
                    // visual may hold any nested structure, and its contents are not checked.
                    visual = objectAdapter.fromJson(reader)
                    visualSet = true
                }
                -1 -> {
                    // An unknown key yields -1; skipping both its name and its value keeps the
                    // reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are assigned only after the full read, and a duplicate key keeps its last value.
        // For example, {"code":"a","code":"b"} leaves code as "b".
        return Model().apply {
            if (codeSet) {
                this.code = code
            }
            if (nameSet) {
                this.name = name
            }
            if (iconFuelSet) {
                this.iconFuel = iconFuel
            }
            if (iconSecondFuelSet) {
                this.iconSecondFuel = iconSecondFuel
            }
            if (iconAngleSet) {
                this.iconAngle = iconAngle
            }
            if (iconLargeSet) {
                this.iconLarge = iconLarge
            }
            if (iconSmallSet) {
                this.iconSmall = iconSmall
            }
            if (carPinSet) {
                this.carPin = carPin
            }
            if (dotPinSet) {
                this.dotPin = dotPin
            }
            if (shortNameSet) {
                this.shortName = shortName
            }
            if (fuelCapSideSet) {
                this.fuelCapSide = fuelCapSide
            }
            if (zIndexSet) {
                this.zIndex = zIndex
            }
            if (visualSet) {
                this.visual = visual
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Model?) {
        // Throws for a null Model; use nullSafe() when null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in options order, so fuel_icon_url comes before image_large_url,
        // unlike the declaration order in Model.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("fuel_icon_url")
        stringAdapter.toJson(writer, value.iconFuel)
        writer.name("second_fuel_icon_url")
        stringAdapter.toJson(writer, value.iconSecondFuel)
        writer.name("image_angle_url")
        stringAdapter.toJson(writer, value.iconAngle)
        writer.name("image_large_url")
        stringAdapter.toJson(writer, value.iconLarge)
        writer.name("image_small_url")
        stringAdapter.toJson(writer, value.iconSmall)
        writer.name("image_map_url_3x")
        stringAdapter.toJson(writer, value.carPin)
        writer.name("image_pin_url_3x")
        stringAdapter.toJson(writer, value.dotPin)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("fuel_cap_side")
        stringAdapter.toJson(writer, value.fuelCapSide)
        writer.name("z_index")
        // A null zIndex still goes to the delegate, so whether the z_index key appears depends on
        // the writer's serializeNulls setting.
        floatAdapter.toJson(writer, value.zIndex)
        writer.name("visual")
        // The Any adapter writes visual according to its runtime type, so a Map becomes a nested
        // object and a List becomes an array.
        objectAdapter.toJson(writer, value.visual)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 27 is 21 + 5 + 1, the exact length of the result.
        return StringBuilder(27).apply {
            append("GeneratedJsonAdapter(").append("Model").append(')')
        }.toString()
    }
}
