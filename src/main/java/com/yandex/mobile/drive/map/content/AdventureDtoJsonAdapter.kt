/*
 * Reads and writes AdventureDto as a JSON object with the keys id, position, pin_icon and
 * pin_name. fromJson walks the object once, matches each key by its index in options and decodes
 * it with a sub-adapter taken from the Moshi instance at construction. The decoded values wait in
 * locals and are copied onto a new AdventureDto once the object closes. toJson writes the same
 * four keys in a fixed order.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdventureDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdventureDto>() {

    /**
     * The position of each name here is the index selectName returns, so the numbered when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "position", "pin_icon", "pin_name")

    /**
     * One String adapter serves all three string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullablePointDtoAdapter: JsonAdapter<PointDto?> =
        moshi.adapter(PointDto::class.java, emptySet(), "position")

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("AdventureDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AdventureDto? {
        var id: String? = null
        // A Set flag turns true when its key is read, even if the value is JSON null, so only keys
        // that are present overwrite the new object's defaults; a repeated key overwrites its
        // earlier value.
        var idSet = false
        var position: PointDto? = null
        var positionSet = false
        var pinIcon: String? = null
        var pinIconSet = false
        var pinName: String? = null
        var pinNameSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    position = this.nullablePointDtoAdapter.fromJson(reader)
                    positionSet = true
                }
                2 -> {
                    pinIcon = this.nullableStringAdapter.fromJson(reader)
                    pinIconSet = true
                }
                3 -> {
                    pinName = this.nullableStringAdapter.fromJson(reader)
                    pinNameSet = true
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AdventureDto().apply {
            if (idSet) {
                this.id = id
            }
            if (positionSet) {
                this.position = position
            }
            if (pinIconSet) {
                this.pinIcon = pinIcon
            }
            if (pinNameSet) {
                this.pinName = pinName
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdventureDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)

        writer.name("position")
        this.nullablePointDtoAdapter.toJson(writer, value_.position)

        writer.name("pin_icon")
        this.nullableStringAdapter.toJson(writer, value_.pinIcon)

        writer.name("pin_name")
        this.nullableStringAdapter.toJson(writer, value_.pinName)

        writer.endObject()
    }
}
