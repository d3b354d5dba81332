/*
 * Holds one car as Moshi reads it from JSON, with nested classes for its current location, its
 * future location and its telematics readings. Every property has a default, so a missing key
 * leaves null or an empty list instead of failing. The generated adapter builds each class with
 * its no-argument constructor and then fills the mutable properties.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A car of the map's car list, read by CarJsonAdapter. The keys that differ from the property
 * names are given with @Json.
 */
@JsonClass(generateAdapter = true)
class Car {
    @Json var number: String? = null
    @Json(name = "model_id") var modelId: String? = null
    @Json var view: Int? = null
    @Json var vin: String? = null
    @Json var cluster: Int? = null
    /**
     * A missing sf key leaves the list empty. An explicit JSON null fails, because the property
     * type is not nullable.
     */
    @Json(name = "sf") var features: List<Int> = emptyList()
    @Json(name = "filters") var filterableAttributes: List<Long> = emptyList()
    @Json var location: Location? = null
    @Json(name = "futures_location") var futureLocation: FutureLocation? = null
    @Json var telematics: Telematics? = null
    @Json(name = "hd_style") var style: Int? = null
    @Json var model: Model? = null

    /**
     * Every coordinate is nullable, so a partial position, such as lat without lon, reads without
     * error; users of the class must check both values.
     */
    @JsonClass(generateAdapter = true)
    class Location {
        @Json var course: Double? = null
        @Json var precision: Double? = null
        @Json var lat: Double? = null
        @Json var lon: Double? = null
    }

    @JsonClass(generateAdapter = true)
    class FutureLocation {
        @Json var duration: Int? = null
        @Json var area: String? = null
        @Json var lat: Double? = null
        @Json var lon: Double? = null
    }

    @JsonClass(generateAdapter = true)
    class Telematics {
        @Json(name = "fuel_level") var fuelLevel: Double? = null
        @Json(name = "fuel_level_updated_at") var fuelLevelUpdatedAt: Double? = null
        @Json(name = "is_engine_on") var engineOn: Boolean? = null
        @Json(name = "fuel_distance") var fuelDistance: Double? = null
        @Json(name = "second_fuel_level") var secondFuelLevel: Double? = null
        @Json(name = "second_fuel_distance") var secondFuelDistance: Double? = null
        @Json(name = "second_fuel_type") var secondFuelType: String? = null
        @Json(name = "ext_voltage") var extVoltage: Double? = null
        @Json(name = "ext_voltage_updated_at") var extVoltageUpdatedAt: Double? = null
        @Json var mileage: Double? = null
        @Json(name = "mileage_updated_at") var mileageUpdatedAt: Double? = null
        @Json(name = "ble_mac") var bleMac: String? = null
        @Json(name = "ble_session_key") var bleSessionKey: String? = null
    }
}
