/*
 * Converts a car-list JSON object to a CarList and back with Moshi. Each of the six keys has its
 * own list or set adapter, taken from the Moshi instance at construction. fromJson reads the
 * object once and matches keys by position in options. A repeated key keeps its last value, and
 * unknown keys are skipped. Only after endObject does it build a fresh CarList. toJson writes the
 * same six keys in a fixed order, including the short "sf" key that carries the property list.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarList>() {

    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on it:
     * 0 is cars and 5 is sf. Reordering names without updating those branches sends values to the
     * wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cars",
        "clusters",
        "views",
        "visibility",
        "filters",
        "sf"
    )

    private val carsAdapter: JsonAdapter<List<Car>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Car::class.java
        ),
        emptySet(),
        "cars"
    )

    private val clustersAdapter: JsonAdapter<List<CarList.Cluster>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CarList.Cluster::class.java
        ),
        emptySet(),
        "clusters"
    )

    private val viewsAdapter: JsonAdapter<List<Model>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Model::class.java
        ),
        emptySet(),
        "views"
    )

    private val visibilityAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(
            Set::class.java,
            String::class.java
        ),
        emptySet(),
        "visibility"
    )

    private val filtersAdapter: JsonAdapter<List<CarList.FilterDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CarList.FilterDto::class.java
        ),
        emptySet(),
        "filters"
    )

    /**
     * In both directions this is bound to the JSON key "sf", not "properties". The string here is
     * only the label passed to Moshi.
     */
    private val propertiesAdapter: JsonAdapter<List<CarProperty>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CarProperty::class.java
        ),
        emptySet(),
        "properties"
    )

    /**
     * A recognised key with a null value fails the read with an exception that names the field and
     * the JSON key. An absent key leaves the value CarList() set, so {} yields a plain CarList().
     */
    override fun fromJson(reader: JsonReader): CarList {
        reader.beginObject()
        var cars: List<Car>? = null
        var clusters: List<CarList.Cluster>? = null
        var views: List<Model>? = null
        var visibility: Set<String>? = null
        var filters: List<CarList.FilterDto>? = null
        var properties: List<CarProperty>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cars = carsAdapter.fromJson(reader)
                    if (cars == null) {
                        throw Util.unexpectedNull("cars", "cars", reader)
                    }
                }
                1 -> {
                    clusters = clustersAdapter.fromJson(reader)
                    if (clusters == null) {
                        throw Util.unexpectedNull("clusters", "clusters", reader)
                    }
                }
                2 -> {
                    views = viewsAdapter.fromJson(reader)
                    if (views == null) {
                        throw Util.unexpectedNull("views", "views", reader)
                    }
                }
                3 -> {
                    visibility = visibilityAdapter.fromJson(reader)
                    if (visibility == null) {
                        throw Util.unexpectedNull("visibility", "visibility", reader)
                    }
                }
                4 -> {
                    filters = filtersAdapter.fromJson(reader)
                    if (filters == null) {
                        throw Util.unexpectedNull("filters", "filters", reader)
                    }
                }
                5 -> {
                    properties = propertiesAdapter.fromJson(reader)
                    if (properties == null) {
                        // The error reports the property name "properties" together with the JSON
                        // key "sf", which is the key that appears in the payload.
                        throw Util.unexpectedNull("properties", "sf", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This is reached only when selectName returned -1. skipName above has
                    // consumed the unmatched name, and this call discards its value whatever its
                    // shape, so nested objects under unknown keys don't derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built after the loop so that `?: this.x` can keep the default for any key
        // that never appeared.
        return CarList().apply {
            // cars and visibility get their own mutable copies through toMutableList and
            // toMutableSet. The other four collections are assigned exactly as the adapters
            // returned them.
            this.cars = cars?.toMutableList() ?: this.cars
            this.clusters = clusters ?: this.clusters
            this.views = views ?: this.views
            this.visibility = visibility?.toMutableSet() ?: this.visibility
            this.filters = filters ?: this.filters
            this.properties = properties ?: this.properties
        }
    }

    /**
     * Writes all six keys every time, in options order. A null CarList is refused; callers that
     * need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CarList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cars")
        carsAdapter.toJson(writer, value_.cars)
        writer.name("clusters")
        clustersAdapter.toJson(writer, value_.clusters)
        writer.name("views")
        viewsAdapter.toJson(writer, value_.views)
        writer.name("visibility")
        visibilityAdapter.toJson(writer, value_.visibility)
        writer.name("filters")
        filtersAdapter.toJson(writer, value_.filters)
        writer.name("sf")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 7 for
        // "CarList" and 1 for ")".
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("CarList").append(')')
        }
    }
}
