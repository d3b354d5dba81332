/*
 * Converts BannerListResponse to and from JSON with Moshi, mapping events to banners and cursor to
 * cursor. The events list is required: a missing key or a JSON null fails the read with an
 * exception, while cursor may be absent or null. Unrecognised keys are skipped, and a repeated key
 * keeps its last value.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events", "cursor")

    /**
     * Each list element is handled by the adapter Moshi provides for Widget.
     */
    private val bannersAdapter: JsonAdapter<List<Widget>> = moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(), "banners")

    private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "cursor")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BannerListResponse").append(')') }

    override fun fromJson(reader: JsonReader): BannerListResponse {
        var banners: List<Widget>? = null
        var cursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for events fails here at once, with an error naming both the
                // property and the JSON key.
                0 -> banners = bannersAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("banners", "events", reader)
                1 -> cursor = cursorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read; if events never appeared, a
        // missing-property error is thrown.
        return BannerListResponse(
            banners = banners ?: throw Util.missingProperty("banners", "events", reader),
            cursor = cursor
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerListResponse?) {
        // A null value is rejected unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        bannersAdapter.toJson(writer, value.banners)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }
}
