/*
 * Converts Car.Telematics to and from a JSON object of thirteen snake_case keys covering fuel,
 * voltage, mileage and BLE values. It uses one nullable adapter each for Double, Boolean and
 * String. fromJson reads keys in any order into local variables, each with a matching flag. After
 * the object closes, it copies only the flagged values onto a new Car.Telematics. toJson writes
 * all thirteen keys in the same order as the options list. Some keys differ from their property
 * names: is_engine_on feeds engineOn, and ble_session_key feeds bleSessionKey.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class Car_TelematicsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car.Telematics>() {
    /**
     * Each key's position is its selectName index. Inserting a key means renumbering every later
     * branch in fromJson and keeping the key strings in toJson in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fuel_level",
            "fuel_level_updated_at", "is_engine_on", "fuel_distance", "second_fuel_level",
            "second_fuel_distance", "second_fuel_type", "ext_voltage", "ext_voltage_updated_at",
            "mileage", "mileage_updated_at", "ble_mac", "ble_session_key")

    /**
     * Shared by the nine numeric fields, including the three *_updated_at values, which are read
     * as plain Doubles with no conversion.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "fuelLevel")

    /**
     * The boxed Boolean means an explicit null for is_engine_on yields null rather than false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "engineOn")

    /**
     * Shared by second_fuel_type, ble_mac and ble_session_key; each value is stored exactly as
     * read.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "secondFuelType")

    override fun fromJson(reader: JsonReader): Car.Telematics {
        var fuelLevel: Double? = null
        var fuelLevelUpdatedAt: Double? = null
        var engineOn: Boolean? = null
        var fuelDistance: Double? = null
        var secondFuelLevel: Double? = null
        var secondFuelDistance: Double? = null
        var secondFuelType: String? = null
        var extVoltage: Double? = null
        var extVoltageUpdatedAt: Double? = null
        var mileage: Double? = null
        var mileageUpdatedAt: Double? = null
        var bleMac: String? = null
        var bleSessionKey: String? = null
        // Each flag records whether its key appeared at all, which is what separates a missing key
        // from one sent as null.
        var fuelLevelSet = false
        var fuelLevelUpdatedAtSet = false
        var engineOnSet = false
        var fuelDistanceSet = false
        var secondFuelLevelSet = false
        var secondFuelDistanceSet = false
        var secondFuelTypeSet = false
        var extVoltageSet = false
        var extVoltageUpdatedAtSet = false
        var mileageSet = false
        var mileageUpdatedAtSet = false
        var bleMacSet = false
        var bleSessionKeySet = false

        // beginObject throws if the payload is not a JSON object, for example an array or a bare
        // null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fuelLevel = doubleAdapter.fromJson(reader)
                    fuelLevelSet = true
                }
                1 -> {
                    fuelLevelUpdatedAt = doubleAdapter.fromJson(reader)
                    fuelLevelUpdatedAtSet = true
                }
                2 -> {
                    // A value that is neither a boolean nor null makes the Boolean adapter throw,
                    // which aborts the whole parse.
                    engineOn = booleanAdapter.fromJson(reader)
                    engineOnSet = true
                }
                3 -> {
                    fuelDistance = doubleAdapter.fromJson(reader)
                    fuelDistanceSet = true
                }
                4 -> {
                    secondFuelLevel = doubleAdapter.fromJson(reader)
                    secondFuelLevelSet = true
                }
                5 -> {
                    secondFuelDistance = doubleAdapter.fromJson(reader)
                    secondFuelDistanceSet = true
                }
                6 -> {
                    secondFuelType = stringAdapter.fromJson(reader)
                    secondFuelTypeSet = true
                }
                7 -> {
                    extVoltage = doubleAdapter.fromJson(reader)
                    extVoltageSet = true
                }
                8 -> {
                    extVoltageUpdatedAt = doubleAdapter.fromJson(reader)
                    extVoltageUpdatedAtSet = true
                }
                9 -> {
                    mileage = doubleAdapter.fromJson(reader)
                    mileageSet = true
                }
                10 -> {
                    mileageUpdatedAt = doubleAdapter.fromJson(reader)
                    mileageUpdatedAtSet = true
                }
                11 -> {
                    bleMac = stringAdapter.fromJson(reader)
                    bleMacSet = true
                }
                12 -> {
                    bleSessionKey = stringAdapter.fromJson(reader)
                    bleSessionKeySet = true
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Assignments happen only after the whole object is read, so a failure partway through
        // returns no partly filled instance. For example, {"mileage": 1200.5, "ble_mac": null}
        // sets mileage to 1200.5 and bleMac to null, and leaves the other eleven properties at
        // their constructor values.
        return Car.Telematics().apply {
            if (fuelLevelSet) {
                this.fuelLevel = fuelLevel
            }
            if (fuelLevelUpdatedAtSet) {
                this.fuelLevelUpdatedAt = fuelLevelUpdatedAt
            }
            if (engineOnSet) {
                this.engineOn = engineOn
            }
            if (fuelDistanceSet) {
                this.fuelDistance = fuelDistance
            }
            if (secondFuelLevelSet) {
                this.secondFuelLevel = secondFuelLevel
            }
            if (secondFuelDistanceSet) {
                this.secondFuelDistance = secondFuelDistance
            }
            if (secondFuelTypeSet) {
                this.secondFuelType = secondFuelType
            }
            if (extVoltageSet) {
                this.extVoltage = extVoltage
            }
            if (extVoltageUpdatedAtSet) {
                this.extVoltageUpdatedAt = extVoltageUpdatedAt
            }
            if (mileageSet) {
                this.mileage = mileage
            }
            if (mileageUpdatedAtSet) {
                this.mileageUpdatedAt = mileageUpdatedAt
            }
            if (bleMacSet) {
                this.bleMac = bleMac
            }
            if (bleSessionKeySet) {
                this.bleSessionKey = bleSessionKey
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Car.Telematics?) {
        // Accepts only non-null values; wrap the adapter with nullSafe() to handle null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fuel_level")
        // The key strings here repeat the options list and must stay identical to it, or a written
        // object would not read back into the same fields.
        doubleAdapter.toJson(writer, value.fuelLevel)
        writer.name("fuel_level_updated_at")
        doubleAdapter.toJson(writer, value.fuelLevelUpdatedAt)
        writer.name("is_engine_on")
        booleanAdapter.toJson(writer, value.engineOn)
        writer.name("fuel_distance")
        doubleAdapter.toJson(writer, value.fuelDistance)
        writer.name("second_fuel_level")
        doubleAdapter.toJson(writer, value.secondFuelLevel)
        writer.name("second_fuel_distance")
        doubleAdapter.toJson(writer, value.secondFuelDistance)
        writer.name("second_fuel_type")
        stringAdapter.toJson(writer, value.secondFuelType)
        writer.name("ext_voltage")
        doubleAdapter.toJson(writer, value.extVoltage)
        writer.name("ext_voltage_updated_at")
        doubleAdapter.toJson(writer, value.extVoltageUpdatedAt)
        writer.name("mileage")
        doubleAdapter.toJson(writer, value.mileage)
        writer.name("mileage_updated_at")
        doubleAdapter.toJson(writer, value.mileageUpdatedAt)
        writer.name("ble_mac")
        stringAdapter.toJson(writer, value.bleMac)
        writer.name("ble_session_key")
        stringAdapter.toJson(writer, value.bleSessionKey)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is 21 + 14 + 1, the exact length of the result.
        return StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("Car.Telematics").append(')')
        }.toString()
    }
}
