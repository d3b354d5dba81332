/*
 * Reads a JSON station object into Station and writes it back, using separate Moshi adapters for
 * the strings, the column list, the location Point and the fuel type set. id is handled apart from
 * the other keys: it has no set flag, a JSON null for it throws, and a missing id leaves Station's
 * own default. Every other field is copied only when its key appeared, and unknown keys are
 * skipped.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.mapkit.geometry.Point

class StationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Station>() {
    /**
     * The id key sits at index 0, matching the first numbered branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "columns",
        "location", "address", "fuel_types")

    /**
     * Typed non-null, yet Moshi's String adapter returns null for JSON null, which is why the id
     * branch checks the result.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableListOfColumnAdapter: JsonAdapter<List<Column>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Column::class.java), emptySet(), "columns")
    /**
     * How location is read and written depends entirely on the adapter the given Moshi holds for
     * Point.
     */
    private val nullablePointAdapter: JsonAdapter<Point?> = moshi.adapter(Point::class.java, emptySet(), "location")
    /**
     * A Set type, so repeated strings in the JSON array keep one copy each.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "fuelTypes")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Station")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Station {
        // Stays null until a non-null id is read, so null here later means the key was absent.
        var id: String? = null
        var name: String? = null
        var nameSet: Boolean = false
        var columns: List<Column>? = null
        var columnsSet: Boolean = false
        var location: Point? = null
        var locationSet: Boolean = false
        var address: String? = null
        var addressSet: Boolean = false
        var fuelTypes: Set<String>? = null
        var fuelTypesSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // an explicit null id is rejected
                0 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the property and the
                    // reader's current path.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }

                2 -> {
                    columns = nullableListOfColumnAdapter.fromJson(reader)
                    columnsSet = true
                }

                3 -> {
                    location = nullablePointAdapter.fromJson(reader)
                    locationSet = true
                }

                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    addressSet = true
                }

                5 -> {
                    fuelTypes = nullableSetOfStringAdapter.fromJson(reader)
                    fuelTypesSet = true
                }
            }
        }
        reader.endObject()
        return Station().apply {
            // Falls back to the freshly built Station's own id when the key never appeared,
            // keeping the property non-null.
            this.id = id ?: this.id
            // Example: {"id":"7","name":null} gives id "7", name null through its flag, and
            // columns null because its flag stayed false.
            if (nameSet) {
                this.name = name
            }
            if (columnsSet) {
                this.columns = columns
            }
            if (locationSet) {
                this.location = location
            }
            if (addressSet) {
                this.address = address
            }
            if (fuelTypesSet) {
                this.fuelTypes = fuelTypes
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Station?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes all six keys in a fixed order, id first, with name and address sharing one
        // nullable String adapter.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("columns")
        nullableListOfColumnAdapter.toJson(writer, value_.columns)
        writer.name("location")
        nullablePointAdapter.toJson(writer, value_.location)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("fuel_types")
        nullableSetOfStringAdapter.toJson(writer, value_.fuelTypes)
        writer.endObject()
    }
}
