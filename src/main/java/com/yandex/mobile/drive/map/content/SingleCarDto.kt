/*
 * Adds number, model_id, location and futures_location to what Model holds;
 * @JsonClass(generateAdapter = true) has Moshi use SingleCarDtoJsonAdapter for this class.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.Model

@JsonClass(generateAdapter = true)
class SingleCarDto : Model() {

    /**
     * Car number
     */
    @Json(name = "number")
    var carNumber: String? = null

    /**
     * Read from and written to the "model_id" key, and starts null like the other three properties
     * here.
     */
    @Json(name = "model_id")
    var carModelId: String? = null

    /**
     * cars location [Car.Location]
     */
    @Json(name = "location")
    var location: Car.Location? = null

    /**
     * The car's future location [Car.FutureLocation]
     */
    @Json(name = "futures_location")
    var futureLocation: Car.FutureLocation? = null
}
