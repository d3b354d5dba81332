/*
 * Reads and writes a filter object with a boxed Long "id" and a "name" string through Moshi,
 * skipping any other keys. Flags record which keys appeared. A present null overwrites the
 * FilterDto() default, and an absent key keeps it. toJson always writes both keys.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarList_FilterDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarList.FilterDto>() {

    /**
     * Position 0 is "id" and position 1 is "name", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * The boxed Long type lets a JSON null id be read and assigned.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): CarList.FilterDto {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var idSet = false
        var nameSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    nameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id": 7}, only id is assigned (to 7), and name keeps its default.
        return CarList.FilterDto().apply {
            if (idSet) this.id = id
            if (nameSet) this.name = name
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarList.FilterDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 = 21 for "GeneratedJsonAdapter(" + 17 for "CarList.FilterDto" + 1 for ")".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CarList.FilterDto").append(')')
        }
    }
}
