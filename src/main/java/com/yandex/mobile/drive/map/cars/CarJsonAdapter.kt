/*
 * Converts Car to and from a JSON object with twelve keys, several of which differ from the
 * property names: sf holds features, filters holds filterableAttributes, futures_location holds
 * futureLocation and hd_style holds style. Child adapters for strings, nullable ints, int and long
 * lists, location, future location, telematics and model are fetched once from the Moshi instance
 * at construction and reused on every call. fromJson reads into locals and applies them to a new
 * Car at the end. toJson writes all twelve keys in option order.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car>() {

    /**
     * selectName indices follow this order, from 0 for number through 11 for model. Each when
     * branch below is tied to one index, so inserting a name shifts every later branch.
     */
    private val options: Options = Options.of(
        "number",
        "model_id",
        "view",
        "vin",
        "cluster",
        "sf",
        "filters",
        "location",
        "futures_location",
        "telematics",
        "hd_style",
        "model"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")
    /**
     * One nullable Int adapter serves view, cluster and hd_style, so a JSON null for any of them
     * is accepted and stored as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "view")
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "features"
    )
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "filterableAttributes"
    )
    private val locationAdapter: JsonAdapter<Car.Location> = moshi.adapter(Car.Location::class.java, emptySet(), "location")
    private val futureLocationAdapter: JsonAdapter<Car.FutureLocation> = moshi.adapter(
        Car.FutureLocation::class.java,
        emptySet(),
        "futureLocation"
    )
    private val telematicsAdapter: JsonAdapter<Car.Telematics> = moshi.adapter(
        Car.Telematics::class.java,
        emptySet(),
        "telematics"
    )
    private val modelAdapter: JsonAdapter<Model> = moshi.adapter(Model::class.java, emptySet(), "model")

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Car").append(')')
    }

    override fun fromJson(reader: JsonReader): Car {
        var number: String? = null
        var modelId: String? = null
        var view: Int? = null
        var vin: String? = null
        var cluster: Int? = null
        // features and filterableAttributes have no set flags, because a null local already means
        // the key was absent. A JSON null for either of them throws instead of being stored.
        var features: List<Int>? = null
        var filterableAttributes: List<Long>? = null
        var location: Car.Location? = null
        var futureLocation: Car.FutureLocation? = null
        var telematics: Car.Telematics? = null
        var style: Int? = null
        var model: Model? = null

        var numberSet = false
        var modelIdSet = false
        var viewSet = false
        var vinSet = false
        var clusterSet = false
        var locationSet = false
        var futureLocationSet = false
        var telematicsSet = false
        var styleSet = false
        var modelSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = stringAdapter.fromJson(reader)
                    numberSet = true
                }
                1 -> {
                    modelId = stringAdapter.fromJson(reader)
                    modelIdSet = true
                }
                2 -> {
                    view = nullableIntAdapter.fromJson(reader)
                    viewSet = true
                }
                3 -> {
                    vin = stringAdapter.fromJson(reader)
                    vinSet = true
                }
                4 -> {
                    cluster = nullableIntAdapter.fromJson(reader)
                    clusterSet = true
                }
                // A present sf key must hold a list. A null fails with a JsonDataException that
                // names features, sf and the reader path.
                5 -> features = listOfIntAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("features", "sf", reader)
                6 -> filterableAttributes = listOfLongAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("filterableAttributes", "filters", reader)
                7 -> {
                    location = locationAdapter.fromJson(reader)
                    locationSet = true
                }
                8 -> {
                    futureLocation = futureLocationAdapter.fromJson(reader)
                    futureLocationSet = true
                }
                9 -> {
                    telematics = telematicsAdapter.fromJson(reader)
                    telematicsSet = true
                }
                10 -> {
                    style = nullableIntAdapter.fromJson(reader)
                    styleSet = true
                }
                11 -> {
                    model = modelAdapter.fromJson(reader)
                    modelSet = true
                }
                -1 -> {
                    // Keys outside the twelve are skipped, name and value, so they never reach
                    // Car. A spelled-out features key is one example.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Car is built with its no-argument constructor and changed only where the JSON supplied a
        // value, so missing keys keep whatever defaults Car sets.
        return Car().apply {
            if (numberSet) this.number = number
            if (modelIdSet) this.modelId = modelId
            // view, cluster and style can be cleared to null by an explicit JSON null, unlike the
            // two list properties.
            if (viewSet) this.view = view
            if (vinSet) this.vin = vin
            if (clusterSet) this.cluster = cluster
            // A present sf can never leave the local null, so the fallback to this.features
            // happens only when the key was absent.
            this.features = features ?: this.features
            this.filterableAttributes = filterableAttributes ?: this.filterableAttributes
            if (locationSet) this.location = location
            if (futureLocationSet) this.futureLocation = futureLocation
            if (telematicsSet) this.telematics = telematics
            if (styleSet) this.style = style
            if (modelSet) this.model = model
        }
    }

    override fun toJson(writer: JsonWriter, value: Car?) {
        // Writing a null Car is refused rather than emitted as a JSON null. Wrap the adapter with
        // nullSafe() where null cars must be written.
        val car = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // All twelve keys are written even when a value is null. The writer's serializeNulls
        // setting decides whether such keys appear as JSON null or are left out.
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, car.number)
        writer.name("model_id")
        stringAdapter.toJson(writer, car.modelId)
        writer.name("view")
        nullableIntAdapter.toJson(writer, car.view)
        writer.name("vin")
        stringAdapter.toJson(writer, car.vin)
        writer.name("cluster")
        nullableIntAdapter.toJson(writer, car.cluster)
        writer.name("sf")
        listOfIntAdapter.toJson(writer, car.features)
        writer.name("filters")
        listOfLongAdapter.toJson(writer, car.filterableAttributes)
        writer.name("location")
        locationAdapter.toJson(writer, car.location)
        writer.name("futures_location")
        futureLocationAdapter.toJson(writer, car.futureLocation)
        writer.name("telematics")
        telematicsAdapter.toJson(writer, car.telematics)
        writer.name("hd_style")
        nullableIntAdapter.toJson(writer, car.style)
        writer.name("model")
        modelAdapter.toJson(writer, car.model)
        writer.endObject()
    }
}
