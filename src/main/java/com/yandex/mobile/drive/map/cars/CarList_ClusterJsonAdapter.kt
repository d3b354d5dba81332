/*
 * Reads and writes one cluster object with six keys through Moshi, sharing one string adapter
 * among title, message and icon. Besides each value, fromJson records whether its key appeared. An
 * explicit JSON null therefore replaces the default, while an absent key leaves it untouched.
 * count is the exception: it must not be null and falls back with ?: instead. toJson always emits
 * all six keys in options order.
 */
package com.yandex.mobile.drive.map.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.mapkit.geometry.Point

class CarList_ClusterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarList.Cluster>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "center",
        "title",
        "id",
        "message",
        "count",
        "icon"
    )

    private val centerAdapter: JsonAdapter<Point> = moshi.adapter(
        Point::class.java,
        emptySet(),
        "center"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Uses the boxed Int type, so id may be null. countAdapter below uses the primitive int type,
     * so a null count is rejected rather than stored.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "count"
    )

    override fun fromJson(reader: JsonReader): CarList.Cluster {
        reader.beginObject()
        var center: Point? = null
        var title: String? = null
        var id: Int? = null
        var message: String? = null
        var count: Int? = null
        var icon: String? = null
        // These flags separate "key present with null" from "key absent". For example, {"title":
        // null} sets titleSet and assigns null, while {} leaves title as Cluster() set it.
        var centerSet = false
        var titleSet = false
        var idSet = false
        var messageSet = false
        var iconSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    center = centerAdapter.fromJson(reader)
                    centerSet = true
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    titleSet = true
                }
                2 -> {
                    id = integerAdapter.fromJson(reader)
                    idSet = true
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    messageSet = true
                }
                4 -> {
                    count = countAdapter.fromJson(reader)
                    // A null count throws, with field and key both named "count". No countSet flag
                    // is needed, because a read that returns always yields a value.
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                5 -> {
                    icon = stringAdapter.fromJson(reader)
                    iconSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarList.Cluster().apply {
            if (centerSet) this.center = center
            if (titleSet) this.title = title
            if (idSet) this.id = id
            if (messageSet) this.message = message
            // count is null here only when the key never appeared, and in that case the Cluster
            // default stays.
            this.count = count ?: this.count
            if (iconSet) this.icon = icon
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarList.Cluster?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("center")
        // Null center, title, id, message or icon values are handed to their adapters as they are;
        // only count is guaranteed non-null.
        centerAdapter.toJson(writer, value_.center)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 = 21 for "GeneratedJsonAdapter(" + 15 for "CarList.Cluster" + 1 for ")".
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("CarList.Cluster").append(')')
        }
    }
}
