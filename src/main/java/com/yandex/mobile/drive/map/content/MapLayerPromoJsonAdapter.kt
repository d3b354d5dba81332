/*
 * Converts MapLayerPromo to and from a JSON object with six keys. The non-null properties icon,
 * lat, lon and id reject an explicit JSON null, while the nullable icon_near and name accept it.
 * Decoded values wait in locals and are copied onto a new MapLayerPromo after the object ends, so
 * any key missing from the input keeps the class default.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapLayerPromoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapLayerPromo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("icon", "icon_near", "name", "lat", "lon", "id")

    /**
     * This String adapter returns null for a JSON null, and fromJson turns that null into an error
     * for icon and id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconNear")

    /**
     * javaPrimitiveType gives the primitive double type, and the !! holds because Double always
     * has one.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lat")

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("MapLayerPromo").append(')')
        }

    override fun fromJson(reader: JsonReader): MapLayerPromo? {
        var icon: String? = null
        var iconNear: String? = null
        var iconNearSet = false
        var name: String? = null
        var nameSet = false
        // icon, lat, lon and id need no Set flag: a null in these locals can only mean the key was
        // absent, since a present null throws.
        var lat: Double? = null
        var lon: Double? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws the exception Util.unexpectedNull builds, naming the
                // property, the key and the reader's position.
                0 -> icon = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> {
                    iconNear = this.nullableStringAdapter.fromJson(reader)
                    iconNearSet = true
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                3 -> lat = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lat",
                    "lat",
                    reader
                )
                4 -> lon = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lon",
                    "lon",
                    reader
                )
                5 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()

        // Example: {"icon":"a","lat":55.5} gives icon "a", lat 55.5, lon 0.0, id "", and iconNear
        // and name null.
        return MapLayerPromo().apply {
            this.icon = icon ?: this.icon
            if (iconNearSet) {
                this.iconNear = iconNear
            }
            if (nameSet) {
                this.name = name
            }
            this.lat = lat ?: this.lat
            this.lon = lon ?: this.lon
            this.id = id ?: this.id
        }
    }

    override fun toJson(writer: JsonWriter, value_: MapLayerPromo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("icon")
        this.stringAdapter.toJson(writer, value_.icon)

        writer.name("icon_near")
        this.nullableStringAdapter.toJson(writer, value_.iconNear)

        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)

        writer.name("lat")
        this.doubleAdapter.toJson(writer, value_.lat)

        writer.name("lon")
        this.doubleAdapter.toJson(writer, value_.lon)

        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }
}
