/*
 * Converts DashboardFullScreenResponse objects to and from JSON objects keyed layout_id, event_id
 * and url. fromJson reads keys in any order, skips unknown ones, rejects a null or absent event_id
 * or url, and records in a bitmask whether layout_id appeared. If it did, the primary constructor
 * is called directly; otherwise a reflected constructor that applies the property's default is
 * looked up once and kept in a shared field. toJson writes all three keys in a fixed order, and
 * the url value goes through the same String adapter as event_id.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DashboardFullScreenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardFullScreenResponse>() {

    /**
     * The index in this list is what selectName returns, so 0, 1 and 2 must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout_id", "event_id", "url")

    private val layoutIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "layoutId"
    )
    private val eventIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "eventId"
    )

    /**
     * Caches the reflected defaults constructor; it is volatile so a value stored by one thread is
     * visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DashboardFullScreenResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DashboardFullScreenResponse)"

    override fun fromJson(reader: JsonReader): DashboardFullScreenResponse {
        reader.beginObject()

        // Bit 0 is cleared once layout_id was read.
        var mask0 = -1
        var layoutId: String? = null
        var eventId: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    layoutId = layoutIdAdapter.fromJson(reader)
                    // Starting from -1 (all bits set), clearing bit 0 leaves -2, the value checked
                    // after the loop.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> eventId = eventIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "eventId", "event_id",
                        reader
                    )
                2 -> url = eventIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "url", "url",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -2 means layout_id was present, even with a JSON null value, so the value read
        // is passed as is.
        if (mask0 == (1 shl 0).inv()) {
            return DashboardFullScreenResponse(
                layoutId = layoutId,
                eventId = eventId
                    ?: throw Util.missingProperty(
                        "eventId",
                        "event_id", reader
                    ),
                url = url
                    ?: throw Util.missingProperty(
                        "url",
                        "url", reader
                    )
            )
        } else {
            // layout_id was absent: go through the synthetic constructor that fills in its default value.
            val localConstructor: Constructor<DashboardFullScreenResponse> = this.constructorRef
                ?: DashboardFullScreenResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask (-1 here) tells the constructor to substitute the default for the first
            // parameter; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                layoutId,
                eventId
                    ?: throw Util.missingProperty(
                        "eventId",
                        "event_id", reader
                    ),
                url
                    ?: throw Util.missingProperty(
                        "url",
                        "url", reader
                    ),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DashboardFullScreenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout_id")
        layoutIdAdapter.toJson(writer, value_.layoutId)
        writer.name("event_id")
        eventIdAdapter.toJson(writer, value_.eventId)
        writer.name("url")
        eventIdAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
