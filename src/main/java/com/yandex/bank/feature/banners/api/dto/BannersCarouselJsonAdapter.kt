/*
 * Converts a BannersCarousel to and from a JSON object with the keys "items" and "layout_id".
 * fromJson fills two nullable locals through delegate adapters and skips unknown keys. It rejects
 * an explicit null at once and an absent key only after the object closes. toJson writes both keys
 * in order and refuses a null carousel.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannersCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<BannersCarousel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items",
            "layout_id")

    /**
     * Types.newParameterizedType builds the List<Banner> type, so Moshi returns a list adapter
     * that reads each array element with Banner's adapter; an empty array yields an empty list,
     * which passes the null check.
     */
    private val itemsAdapter: JsonAdapter<List<Banner>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(),
            "items")

    private val layoutIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "layoutId")

    override fun fromJson(reader: JsonReader): BannersCarousel {
        var items: List<Banner>? = null
        var layoutId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                1 -> {
                    layoutId = layoutIdAdapter.fromJson(reader)
                    if (layoutId == null) {
                        throw Util.unexpectedNull("layoutId", "layout_id", reader)
                    }
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so the whole object is consumed before a missing
        // key is reported, with items checked first.
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        if (layoutId == null) {
            throw Util.missingProperty("layoutId", "layout_id", reader)
        }
        return BannersCarousel(
                items = items,
                layoutId = layoutId
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannersCarousel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("layout_id")
        layoutIdAdapter.toJson(writer, value_.layoutId)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 15
     * for "BannersCarousel" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("BannersCarousel")
        append(')')
    }
}
