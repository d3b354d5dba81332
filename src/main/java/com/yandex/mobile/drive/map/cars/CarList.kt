/*
 * Describes a car list payload: cars, map clusters, models listed under views, visibility strings,
 * filters, and properties read from the sf key. Each of these starts as an empty collection.
 */
package com.yandex.mobile.drive.map.cars

import com.yandex.mapkit.geometry.Point
import java.util.Objects
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarList {
    @Json var cars: MutableList<Car> = mutableListOf()
    @Json var clusters: List<Cluster> = emptyList()
    @Json var views: List<Model> = emptyList()
    @Json var visibility: MutableSet<String> = hashSetOf()
    @Json var filters: List<FilterDto> = emptyList()

    @Json(name = "sf") var properties: List<CarProperty> = emptyList()

    @JsonClass(generateAdapter = true)
    class FilterDto {
        @Json var id: Long? = null
        @Json var name: String? = null
    }

    @JsonClass(generateAdapter = true)
        class Cluster {
        @Json var center: Point? = null
        @Json var title: String? = null
        @Json var id: Int? = null
        @Json var message: String? = null
        @Json var count: Int = 0
        @Json var icon: String? = null
        /**
         * Equality compares count, id, center, title and message but not icon. hashCode hashes the
         * same five fields, so two clusters that differ only in icon are equal and hash alike.
         */
        override fun equals(o: Any?): Boolean = if (this === o) true else (o is Cluster && count == o.count && id == o.id && center == o.center && title == o.title && message == o.message)
        override fun hashCode(): Int = Objects.hash(count, id, center, title, message)
    }
}
